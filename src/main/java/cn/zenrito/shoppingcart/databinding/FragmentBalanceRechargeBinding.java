/*
 * Gives typed access to the fragment_balance_recharge layout: the et_other_money EditText, an
 * imm_bar view, two RecyclerViews, the tv_update_recharge TextView and an included toolbar wrapped
 * in CommonToolbarBinding. inflate creates the root without attaching, optionally adds it to the
 * parent, and calls bind. bind finds the views by id in a fixed order, stops at the first missing
 * one with a NullPointerException naming it, and casts the root to LinearLayout.
 */
package cn.zenrito.shoppingcart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.base.databinding.CommonToolbarBinding;
import cn.zenrito.shoppingcart.R;

/**
 * A view binding for a layout file. This class provides access to all of the views that have an id
 * attribute in the layout file..
 */
public final class FragmentBalanceRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by et_other_money, the first lookup in bind, so its absence is reported before any
   * other.
   */
  @NonNull
  public final EditText etOtherMoney;

  @NonNull
  public final View immBar;

  /**
   * Both RecyclerViews share one type, so only their ids, rv_payment_method and rv_recharge_price,
   * keep them apart; swapped ids would bind without error.
   */
  @NonNull
  public final RecyclerView rvPaymentMethod;

  @NonNull
  public final RecyclerView rvRechargePrice;

  @NonNull
  public final TextView tvUpdateRecharge;

  /**
   * Holds the toolbar's binding, not its view.
   */
  @NonNull
  public final CommonToolbarBinding viewTitle;

  /**
   * Private, so only bind creates instances, after all six views are found.
   */
  private FragmentBalanceRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etOtherMoney, @NonNull View immBar,
      @NonNull RecyclerView rvPaymentMethod, @NonNull RecyclerView rvRechargePrice,
      @NonNull TextView tvUpdateRecharge, @NonNull CommonToolbarBinding viewTitle) {
    this.rootView = rootView;
    this.etOtherMoney = etOtherMoney;
    this.immBar = immBar;
    this.rvPaymentMethod = rvPaymentMethod;
    this.rvRechargePrice = rvRechargePrice;
    this.tvUpdateRecharge = tvUpdateRecharge;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBalanceRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBalanceRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_balance_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBalanceRechargeBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id on that view, skipping the return; the return runs only
    // when all six succeed.
    missingId: {
      id = R.id.et_other_money;
      // findViewById is generic, so a view with this id that is not an EditText throws
      // ClassCastException here.
      EditText etOtherMoney = rootView.findViewById(id);
      if (etOtherMoney == null) {
        break missingId;
      }

      id = R.id.imm_bar;
      View immBar = rootView.findViewById(id);
      if (immBar == null) {
        break missingId;
      }

      id = R.id.rv_payment_method;
      RecyclerView rvPaymentMethod = rootView.findViewById(id);
      if (rvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.rv_recharge_price;
      RecyclerView rvRechargePrice = rootView.findViewById(id);
      if (rvRechargePrice == null) {
        break missingId;
      }

      id = R.id.tv_update_recharge;
      TextView tvUpdateRecharge = rootView.findViewById(id);
      if (tvUpdateRecharge == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      // The included toolbar's root view is wrapped by CommonToolbarBinding.bind.
      CommonToolbarBinding binding_viewTitle = CommonToolbarBinding.bind(viewTitle);

      // The root cast comes after every lookup has succeeded.
      return new FragmentBalanceRechargeBinding((LinearLayout) rootView, etOtherMoney, immBar,
          rvPaymentMethod, rvRechargePrice, tvUpdateRecharge, binding_viewTitle);
    }
    // getResourceName turns the numeric id into a name like
    // "cn.zenrito.shoppingcart:id/rv_recharge_price" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first missing view, so only that id is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
