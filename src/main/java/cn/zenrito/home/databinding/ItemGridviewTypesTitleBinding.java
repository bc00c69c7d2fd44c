/*
 * Binds item_gridview_types_title, a FrameLayout root holding a TextView and a plain View. It
 * follows the same inflate-then-bind path as the other bindings: two id lookups in order, then
 * either a new binding or an exception naming the missing id.
 */
package cn.zenrito.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.home.R;

public final class ItemGridviewTypesTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewCursor;

  private ItemGridviewTypesTitleBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTitle,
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
  public static ItemGridviewTypesTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridviewTypesTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gridview_types_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridviewTypesTitleBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_cursor;
      // view_cursor is kept as a plain View, so any widget under that id passes with no cast.
      View viewCursor = rootView.findViewById(id);
      if (viewCursor == null) {
        break missingId;
      }

      // The FrameLayout cast means bind throws ClassCastException if handed a tree whose root is
      // another ViewGroup.
      return new ItemGridviewTypesTitleBinding((FrameLayout) rootView, tvTitle, viewCursor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
