/*
 * Gives typed access to the fragment_balance_withdrawal layout: the et_money EditText, an imm_bar
 * view, a RecyclerView, the tv_submit TextView and an included toolbar wrapped in
 * CommonToolbarBinding. inflate creates the root without attaching, optionally adds it to the
 * parent, and calls bind. bind finds the views by id in a fixed order, throws a
 * NullPointerException naming the first missing id, and casts the root to LinearLayout.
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
public final class FragmentBalanceWithdrawalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by et_money, the first lookup in bind.
   */
  @NonNull
  public final EditText etMoney;

  @NonNull
  public final View immBar;

  /**
   * Uses the same id, rv_payment_method, as the recharge layout; each binding searches only its
   * own root, so the two do not clash.
   */
  @NonNull
  public final RecyclerView rvPaymentMethod;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final CommonToolbarBinding viewTitle;

  /**
   * Private, so only bind creates instances, once all five views are found.
   */
  private FragmentBalanceWithdrawalBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etMoney, @NonNull View immBar, @NonNull RecyclerView rvPaymentMethod,
      @NonNull TextView tvSubmit, @NonNull CommonToolbarBinding viewTitle) {
    this.rootView = rootView;
    this.etMoney = etMoney;
    this.immBar = immBar;
    this.rvPaymentMethod = rvPaymentMethod;
    this.tvSubmit = tvSubmit;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBalanceWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBalanceWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_balance_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBalanceWithdrawalBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id on that view; the return runs only when all five lookups
    // succeed.
    missingId: {
      id = R.id.et_money;
      EditText etMoney = rootView.findViewById(id);
      if (etMoney == null) {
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

      id = R.id.tv_submit;
      // A view with this id that is not a TextView throws ClassCastException at this assignment.
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      // CommonToolbarBinding.bind wraps the included toolbar's root view in that layout's own
      // binding.
      CommonToolbarBinding binding_viewTitle = CommonToolbarBinding.bind(viewTitle);

      // The root cast runs only after every lookup succeeds.
      return new FragmentBalanceWithdrawalBinding((LinearLayout) rootView, etMoney, immBar,
          rvPaymentMethod, tvSubmit, binding_viewTitle);
    }
    // Names look like "cn.zenrito.shoppingcart:id/tv_submit".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
