/*
 * Wraps the like/collect label item layout, whose root is itself a TextView, so the binding
 * exposes only that root through getRoot.
 */
package cn.zenrito.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.mine.R;

public final class ItemLikeCollectLableBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemLikeCollectLableBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLikeCollectLableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLikeCollectLableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView rather than the inflater keeps one code path for both flag values;
    // a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_like_collect_lable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLikeCollectLableBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only guard, and a null view throws
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the given view is a TextView.
    return new ItemLikeCollectLableBinding((TextView) rootView);
  }
}
