/*
 * Binds the three ImageView icons of the view_mall_tab layout to final fields, with the
 * LinearLayout root returned from getRoot(). A caller either gets the layout through inflate,
 * which always finishes in bind, or calls bind on a view that is already inflated. bind resolves
 * the icons in order and throws a NullPointerException carrying the resource name of the first one
 * that is absent.
 */
package cn.zenrito.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.mall.R;

public final class ViewMallTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvBefirst;

  @NonNull
  public final ImageView imvPopularity;

  @NonNull
  public final ImageView imvTodayProduct;

  private ViewMallTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvBefirst,
      @NonNull ImageView imvPopularity, @NonNull ImageView imvTodayProduct) {
    this.rootView = rootView;
    this.imvBefirst = imvBefirst;
    this.imvPopularity = imvPopularity;
    this.imvTodayProduct = imvTodayProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMallTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMallTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the parent supply layout params but keeps the
    // returned view the layout root; a true attachToParent then calls addView, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_mall_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMallTabBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run befirst, then popularity, then today product; a missing view breaks out before
    // the later ones are tried, so only the first missing ID is reported.
    missingId: {
      id = R.id.imv_befirst;
      ImageView imvBefirst = rootView.findViewById(id);
      if (imvBefirst == null) {
        break missingId;
      }

      id = R.id.imv_popularity;
      ImageView imvPopularity = rootView.findViewById(id);
      if (imvPopularity == null) {
        break missingId;
      }

      id = R.id.imv_today_product;
      ImageView imvTodayProduct = rootView.findViewById(id);
      if (imvTodayProduct == null) {
        break missingId;
      }

      return new ViewMallTabBinding((LinearLayout) rootView, imvBefirst, imvPopularity,
          imvTodayProduct);
    }
    // getResourceName turns the int held in id into a readable name, for example one ending in
    // id/imv_popularity when that icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
