/*
 * Binds the item_live_empty_screen layout, which exposes no child views. bind only checks the root
 * and casts it to LinearLayout for getRoot.
 */
package cn.zenrito.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.live.R;

public final class ItemLiveEmptyScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemLiveEmptyScreenBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveEmptyScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveEmptyScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_live_empty_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveEmptyScreenBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, and casting null succeeds. Without this check, a
    // binding whose root is null would be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemLiveEmptyScreenBinding((LinearLayout) rootView);
  }
}
