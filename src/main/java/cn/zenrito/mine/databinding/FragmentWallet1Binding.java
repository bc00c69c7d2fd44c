/*
 * Binds the fragment_wallet1 layout. inflate inflates the tree and calls bind on its root, or bind
 * can be called on an existing view. bind finds imm_bar, three TextViews and the included
 * view_title by ID, and wraps view_title in a CommonToolbarBinding. It then passes them all to the
 * private constructor. All fields are final and non-null once an instance exists.
 */
package cn.zenrito.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.base.databinding.CommonToolbarBinding;
import cn.zenrito.mine.R;

/**
 * @see #inflate(LayoutInflater) Use the inflate(...) static method to get an instance of this class.
 * @see #bind(View) Use the bind(...) static method to get an instance of this class.
 */
public final class FragmentWallet1Binding implements ViewBinding {
  /**
   * Layout root for getRoot. It must be a LinearLayout, because bind casts the incoming view to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View immBar;

  @NonNull
  public final TextView tvBalanceDetails;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvWithdraw;

  /**
   * The included toolbar's binding object, not the include's view; its children are reached
   * through it.
   */
  @NonNull
  public final CommonToolbarBinding viewTitle;

  /**
   * Private, so the only instances are those bind builds after all five lookups succeed.
   */
  private FragmentWallet1Binding(@NonNull LinearLayout rootView, @NonNull View immBar,
      @NonNull TextView tvBalanceDetails, @NonNull TextView tvRecharge, @NonNull TextView tvWithdraw,
      @NonNull CommonToolbarBinding viewTitle) {
    this.rootView = rootView;
    this.immBar = immBar;
    this.tvBalanceDetails = tvBalanceDetails;
    this.tvRecharge = tvRecharge;
    this.tvWithdraw = tvWithdraw;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallet1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallet1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root. A non-null parent still
    // provides layout params, and attachToParent true adds the root by hand and needs that parent.
    View root = inflater.inflate(R.layout.fragment_wallet1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallet1Binding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block and reports its resource name.
    int id;
    // id is updated before each findViewById, so a break carries the ID that failed. Only the
    // first gap in order is reported: missing tv_recharge and tv_withdraw together yields an error
    // for tv_recharge.
    missingId: {
      id = R.id.imm_bar;
      View immBar = rootView.findViewById(id);
      if (immBar == null) {
        break missingId;
      }

      id = R.id.tv_balance_details;
      TextView tvBalanceDetails = rootView.findViewById(id);
      if (tvBalanceDetails == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = rootView.findViewById(id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      TextView tvWithdraw = rootView.findViewById(id);
      if (tvWithdraw == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      // Runs only once the include root is known to exist, and hands that subtree to
      // CommonToolbarBinding.bind.
      CommonToolbarBinding binding_viewTitle = CommonToolbarBinding.bind(viewTitle);

      return new FragmentWallet1Binding((LinearLayout) rootView, immBar, tvBalanceDetails,
          tvRecharge, tvWithdraw, binding_viewTitle);
    }
    // Reached only through a break. It turns the integer ID into a package:type/entry name so the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
