/*
 * Wraps the item_tag_lable layout, whose whole content is a single CheckBox root, so the binding
 * exposes nothing beyond getRoot. inflate inflates the layout unattached, adds it to parent on
 * request, and bind casts the root.
 */
package cn.zenrito.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.mine.R;

public final class ItemTagLableBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  private ItemTagLableBinding(@NonNull CheckBox rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagLableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagLableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tag_lable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagLableBinding bind(@NonNull View rootView) {
    // The explicit null check is here because no findViewById call runs that would otherwise fail
    // first; the cast below throws ClassCastException if the root is not a CheckBox.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemTagLableBinding((CheckBox) rootView);
  }
}
