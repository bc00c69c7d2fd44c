/*
 * Binds item_recommend_indicator, whose root is a plain View with no children, exposing that same
 * view both as getRoot and as viewIndicator. bind performs no id lookup and rejects only a null
 * root.
 */
package cn.zenrito.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.mall.R;

public final class ItemRecommendIndicatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View viewIndicator;

  private ItemRecommendIndicatorBinding(@NonNull View rootView, @NonNull View viewIndicator) {
    this.rootView = rootView;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recommend_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendIndicatorBinding bind(@NonNull View rootView) {
    // Null is the only input bind rejects; a View of any class is accepted as the indicator.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast or lookup is needed because the root itself is the indicator, so both fields
    // reference one object.
    View viewIndicator = rootView;

    return new ItemRecommendIndicatorBinding(rootView, viewIndicator);
  }
}
