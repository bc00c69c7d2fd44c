/*
 * Binds the item_indicator layout, whose root is itself the ImageView, so no child lookup is
 * needed and both references point at one view.
 */
package cn.zenrito.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.home.R;

public final class ItemIndicatorBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imvIndicator;

  private ItemIndicatorBinding(@NonNull ImageView rootView, @NonNull ImageView imvIndicator) {
    this.rootView = rootView;
    this.imvIndicator = imvIndicator;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the returned root has no parent and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndicatorBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so a null root is rejected here instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // imvIndicator and rootView are the same object; a root that is not an ImageView fails this
    // cast.
    ImageView imvIndicator = (ImageView) rootView;

    return new ItemIndicatorBinding((ImageView) rootView, imvIndicator);
  }
}
