/*
 * Binds the item_tag layout, a FrameLayout holding a title TextView and a cursor View, and exposes
 * both as final fields. inflate creates the tree without attaching it, optionally adds it to
 * parent, then calls bind. bind finds tv_title before view_cursor and throws on the first one
 * missing.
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

public final class ItemTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewCursor;

  private ItemTagBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTitle,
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
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a view is missing the code after the block can
    // report exactly which one; for example, a layout lacking view_cursor reports that name, not
    // tv_title.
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

      // The root cast to FrameLayout holds only if the layout's outer element is one.
      return new ItemTagBinding((FrameLayout) rootView, tvTitle, viewCursor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
