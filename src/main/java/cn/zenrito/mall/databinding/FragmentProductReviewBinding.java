/*
 * Binds the fragment_product_review layout to six typed fields: a bare View, a LinearLayout, two
 * TextViews and the nested bindings of two included layouts. The no-parent inflate delegates to
 * the three-argument one, which inflates and then calls bind. bind resolves all six ids in a fixed
 * order and throws on the first one that is absent.
 */
package cn.zenrito.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.base.databinding.CommonToolbarBinding;
import cn.zenrito.base.databinding.RefreshAndLoadMoreRecycleviewBinding;
import cn.zenrito.mall.R;

public final class FragmentProductReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View immBar;

  @NonNull
  public final LinearLayout llShoppingCart;

  @NonNull
  public final TextView tvAddCart;

  @NonNull
  public final TextView tvBuyNow;

  /**
   * Nested binding of the included list layout; the views inside it are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final RefreshAndLoadMoreRecycleviewBinding viewRecycle;

  @NonNull
  public final CommonToolbarBinding viewTitle;

  private FragmentProductReviewBinding(@NonNull LinearLayout rootView, @NonNull View immBar,
      @NonNull LinearLayout llShoppingCart, @NonNull TextView tvAddCart, @NonNull TextView tvBuyNow,
      @NonNull RefreshAndLoadMoreRecycleviewBinding viewRecycle,
      @NonNull CommonToolbarBinding viewTitle) {
    this.rootView = rootView;
    this.immBar = immBar;
    this.llShoppingCart = llShoppingCart;
    this.tvAddCart = tvAddCart;
    this.tvBuyNow = tvBuyNow;
    this.viewRecycle = viewRecycle;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is left detached and its layout
    // attributes are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_review, parent, false);
    if (attachToParent) {
      // Added here instead of through the inflater, so the return value is always the layout root
      // rather than the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductReviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imm_bar;
      View immBar = rootView.findViewById(id);
      if (immBar == null) {
        break missingId;
      }

      id = R.id.ll_shopping_cart;
      LinearLayout llShoppingCart = rootView.findViewById(id);
      if (llShoppingCart == null) {
        break missingId;
      }

      id = R.id.tv_add_cart;
      TextView tvAddCart = rootView.findViewById(id);
      if (tvAddCart == null) {
        break missingId;
      }

      id = R.id.tv_buy_now;
      TextView tvBuyNow = rootView.findViewById(id);
      if (tvBuyNow == null) {
        break missingId;
      }

      id = R.id.view_recycle;
      View viewRecycle = rootView.findViewById(id);
      if (viewRecycle == null) {
        break missingId;
      }
      // Each included layout is bound straight after its root is found, so a failure inside
      // RefreshAndLoadMoreRecycleviewBinding.bind surfaces before view_title is checked.
      RefreshAndLoadMoreRecycleviewBinding binding_viewRecycle = RefreshAndLoadMoreRecycleviewBinding.bind(viewRecycle);

      id = R.id.view_title;
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      CommonToolbarBinding binding_viewTitle = CommonToolbarBinding.bind(viewTitle);

      return new FragmentProductReviewBinding((LinearLayout) rootView, immBar, llShoppingCart,
          tvAddCart, tvBuyNow, binding_viewRecycle, binding_viewTitle);
    }
    // Reached only by a break, so id is the first missing view in lookup order, e.g. tv_buy_now
    // when the three views before it exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
