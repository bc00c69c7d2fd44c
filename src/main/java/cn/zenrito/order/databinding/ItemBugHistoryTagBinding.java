/*
 * Wraps a layout whose root is itself a single CheckBox, so the binding exposes no child fields
 * and getRoot returns that CheckBox.
 */
package cn.zenrito.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.order.R;

public final class ItemBugHistoryTagBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  private ItemBugHistoryTagBinding(@NonNull CheckBox rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBugHistoryTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBugHistoryTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bug_history_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBugHistoryTagBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is on the root itself; a null root fails here
    // with the name rootView rather than later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CheckBox fails this cast with a ClassCastException.
    return new ItemBugHistoryTagBinding((CheckBox) rootView);
  }
}
