/*
 * Binds the item_lable layout, whose root is a single TextView with no child views to resolve, so
 * the binding only exposes that root through getRoot.
 */
package cn.zenrito.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.home.R;

public final class ItemLableBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemLableBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only provides layout params; addView follows when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_lable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLableBinding bind(@NonNull View rootView) {
    // With no ids to search, a null root is the only failure checked; the cast below then requires
    // a TextView root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemLableBinding((TextView) rootView);
  }
}
