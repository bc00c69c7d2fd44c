/*
 * Binds the view_order_payment_pay layout, a LinearLayout root with three required TextViews. bind
 * fetches them by ID in a fixed order and stops at the first one missing. The exception therefore
 * names only that ID, even if later ones are also absent.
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

/**
 * A view binding class for the layout 'view_order_payment_pay'.This class holds all the
 * view objects in the corresponding layout, and views were given IDs to access them.
 */
public final class ViewOrderPaymentPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddressHint;

  @NonNull
  public final TextView tvCreartOrPay;

  @NonNull
  public final TextView tvOrderPrice;

  private ViewOrderPaymentPayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAddressHint, @NonNull TextView tvCreartOrPay,
      @NonNull TextView tvOrderPrice) {
    this.rootView = rootView;
    this.tvAddressHint = tvAddressHint;
    this.tvCreartOrPay = tvCreartOrPay;
    this.tvOrderPrice = tvOrderPrice;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderPaymentPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderPaymentPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_order_payment_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderPaymentPayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID that failed. For
    // example, if tv_creart_or_pay is missing, the message names it and tv_order_price is never
    // looked up.
    missingId: {
      id = R.id.tv_address_hint;
      TextView tvAddressHint = rootView.findViewById(id);
      if (tvAddressHint == null) {
        break missingId;
      }

      id = R.id.tv_creart_or_pay;
      TextView tvCreartOrPay = rootView.findViewById(id);
      if (tvCreartOrPay == null) {
        break missingId;
      }

      id = R.id.tv_order_price;
      TextView tvOrderPrice = rootView.findViewById(id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      // rootView is cast, not looked up, so the layout's root must be a LinearLayout.
      return new ViewOrderPaymentPayBinding((LinearLayout) rootView, tvAddressHint, tvCreartOrPay,
          tvOrderPrice);
    }
    // getResourceName turns the numeric ID into a "package:type/entry" string, which gives a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
