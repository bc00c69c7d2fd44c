/*
 * Wraps the view_mall_banner layout, whose root is itself the Banner widget, so the binding
 * exposes that one view twice: as getRoot() and as ytBanner. inflate creates the view and hands it
 * to bind, which only checks for null and casts.
 */
package cn.zenrito.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.mall.R;

import com.youth.banner.Banner;

public final class ViewMallBannerBinding implements ViewBinding {
  @NonNull
  private final Banner rootView;

  @NonNull
  public final Banner ytBanner;

  private ViewMallBannerBinding(@NonNull Banner rootView, @NonNull Banner ytBanner) {
    this.rootView = rootView;
    this.ytBanner = ytBanner;
  }

  @Override
  @NonNull
  public Banner getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMallBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMallBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so the returned view is the Banner root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_mall_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMallBannerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root is cast directly, so a root that is not a Banner
    // throws ClassCastException; ytBanner and rootView end up as the same object.
    Banner ytBanner = (Banner) rootView;

    return new ViewMallBannerBinding((Banner) rootView, ytBanner);
  }
}
