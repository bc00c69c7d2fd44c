/*
 * Keeps typed references to the views of the fragment_recharge layout, so callers reach them
 * without repeated lookups. Either inflate builds the layout and passes its root to bind, or bind
 * is called on a view that already exists. bind finds each required child by ID and wraps the
 * included view_title in a CommonToolbarBinding. It then hands everything to the private
 * constructor, which stores them in final fields that never change afterwards.
 */
package cn.zenrito.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.base.databinding.CommonToolbarBinding;
import cn.zenrito.mine.R;

/**
 * @see #inflate(LayoutInflater) Use the inflate(...) static method to get an instance of this class.
 * @see #bind(View) Use the bind(...) static method to get an instance of this class.
 */
public final class FragmentRechargeBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind casts the view it receives to LinearLayout, so a root of
   * any other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View immBar;

  @NonNull
  public final RecyclerView rvPaymentMethod;

  @NonNull
  public final RecyclerView rvRechargePrice;

  @NonNull
  public final TextView tvUpdateRecharge;

  /**
   * Holds the binding object for the included toolbar layout, not the raw view; reach that
   * layout's children through it.
   */
  @NonNull
  public final CommonToolbarBinding viewTitle;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has returned a
   * non-null view.
   */
  private FragmentRechargeBinding(@NonNull LinearLayout rootView, @NonNull View immBar,
      @NonNull RecyclerView rvPaymentMethod, @NonNull RecyclerView rvRechargePrice,
      @NonNull TextView tvUpdateRecharge, @NonNull CommonToolbarBinding viewTitle) {
    this.rootView = rootView;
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
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the call returns the layout root instead of the parent,
   * while a non-null parent still supplies matching layout params. When attachToParent is true the
   * root is added by hand, so parent must then be non-null.
   */
  @NonNull
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRechargeBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block and reports its resource name.
    int id;
    // id is assigned before each lookup, so after a break it still holds the ID that failed. Views
    // later in the sequence are never checked: if both imm_bar and tv_update_recharge are absent,
    // only imm_bar is reported.
    missingId: {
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
      // Runs only after the include root was found, and passes that subtree to
      // CommonToolbarBinding.bind.
      CommonToolbarBinding binding_viewTitle = CommonToolbarBinding.bind(viewTitle);

      return new FragmentRechargeBinding((LinearLayout) rootView, immBar, rvPaymentMethod,
          rvRechargePrice, tvUpdateRecharge, binding_viewTitle);
    }
    // getResourceName turns the integer ID into its package:type/entry form, so the message names
    // the missing entry, such as rv_recharge_price, instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
