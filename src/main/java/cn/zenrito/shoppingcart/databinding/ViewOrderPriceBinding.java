/*
 * Binds the view_order_price layout: a LinearLayout root holding a nested LinearLayout and two
 * TextViews. The inflate overloads produce a view tree and pass it to bind. bind looks the three
 * children up in order and throws on the first one absent, so a binding that is returned has every
 * field set.
 */
package cn.zenrito.shoppingcart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.shoppingcart.R;

public final class ViewOrderPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDiscountsPrice;

  @NonNull
  public final TextView tvDiscountsPrice;

  @NonNull
  public final TextView tvTotalPrice;

  private ViewOrderPriceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDiscountsPrice, @NonNull TextView tvDiscountsPrice,
      @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.llDiscountsPrice = llDiscountsPrice;
    this.tvDiscountsPrice = tvDiscountsPrice;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, so no parent layout parameters, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_order_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderPriceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in the order ll_discounts_price, tv_discounts_price, tv_total_price. id holds
      // whichever was tried last, and that is the ID the error message reports.
      id = R.id.ll_discounts_price;
      LinearLayout llDiscountsPrice = rootView.findViewById(id);
      if (llDiscountsPrice == null) {
        break missingId;
      }

      id = R.id.tv_discounts_price;
      TextView tvDiscountsPrice = rootView.findViewById(id);
      if (tvDiscountsPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      return new ViewOrderPriceBinding((LinearLayout) rootView, llDiscountsPrice, tvDiscountsPrice,
          tvTotalPrice);
    }
    // Reached only through a break, so id here is always one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
