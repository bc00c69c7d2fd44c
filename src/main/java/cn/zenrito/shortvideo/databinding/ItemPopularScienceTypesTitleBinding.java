/*
 * Binds the item_popular_science_types_title layout: a LinearLayout root with a title TextView and
 * a plain view_cursor View. The inflate methods build the tree, optionally add it to a parent, and
 * call bind. bind checks the two children in order and returns the holder, or throws a
 * NullPointerException naming the first absent ID.
 */
package cn.zenrito.shortvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.shortvideo.R;

public final class ItemPopularScienceTypesTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Plain View type, so its lookup only requires the ID to exist and does no cast.
   */
  @NonNull
  public final View viewCursor;

  private ItemPopularScienceTypesTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitle, @NonNull View viewCursor) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.viewCursor = viewCursor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopularScienceTypesTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopularScienceTypesTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the parent only provides layout parameters. An explicit addView
    // follows when attachToParent is true, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_popular_science_types_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopularScienceTypesTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_title is checked before view_cursor. If both are absent, only tv_title is reported.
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

      // Reached only when both views were found. The cast needs a LinearLayout root.
      return new ItemPopularScienceTypesTitleBinding((LinearLayout) rootView, tvTitle, viewCursor);
    }
    // Converts the failing ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
