/*
 * Wraps the image selection item layout, whose root is a FrameLayout and which has no child views
 * to look up; both inflate overloads end in bind.
 */
package cn.zenrito.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.mine.R;

import java.util.Objects;

public final class ItemImageSelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemImageSelectionBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so attaching is decided only by attachToParent below; when
    // that flag is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_image_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageSelectionBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // The cast throws ClassCastException if the given view is not a FrameLayout, so bind only
    // accepts the root of a matching layout.
    return new ItemImageSelectionBinding((FrameLayout) rootView);
  }
}
