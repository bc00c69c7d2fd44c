/*
 * Gives typed access to the item_video_types_title layout: a FrameLayout root with a title
 * TextView and a cursor View, the same shape as ItemTagBinding. inflate creates the tree,
 * optionally attaches it, and passes it to bind. bind looks up tv_title and then view_cursor.
 */
package cn.zenrito.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.mine.R;

public final class ItemVideoTypesTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewCursor;

  private ItemVideoTypesTitleBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTitle,
      @NonNull View viewCursor) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.viewCursor = viewCursor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoTypesTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoTypesTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_types_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoTypesTitleBinding bind(@NonNull View rootView) {
    int id;
    // The block is left by break on the first null lookup, with id naming that view; control
    // reaches the return only when both views exist, so a binding never holds a null field.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_cursor;
      View viewCursor = rootView.findViewById(id);
      if (viewCursor == null) {
        break missingId;
      }

      // The root cast assumes the layout's outer element is a FrameLayout.
      return new ItemVideoTypesTitleBinding((FrameLayout) rootView, tvTitle, viewCursor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
