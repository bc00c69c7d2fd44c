/*
 * Looks up the views of the fragment_balance_withdrawal_detail layout once and keeps typed
 * references to them, so callers do not repeat findViewById. Control enters through either inflate
 * overload, which inflates the layout and hands its root to bind, or goes straight to bind with a
 * view tree that already exists. bind searches for each required id in a fixed order and wraps the
 * view_title view in a CommonToolbarBinding. Only after every lookup succeeds does it build the
 * instance through the private constructor. The first id that cannot be found ends the lookup with
 * a NullPointerException naming that id, so no instance is ever built with a view missing.
 */
package cn.zenrito.shoppingcart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.base.databinding.CommonToolbarBinding;
import cn.zenrito.shoppingcart.R;

public final class FragmentBalanceWithdrawalDetailBinding implements ViewBinding {
    /**
     * Root of the layout. bind casts the view it is given to LinearLayout, so getRoot can return
     * this narrower type than the View the ViewBinding interface declares.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View immBar;

    @NonNull
    public final ImageView ivPayType;

    @NonNull
    public final TextView tvPayAccount;

    @NonNull
    public final TextView tvPayType;

    @NonNull
    public final TextView tvRateMoney;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final TextView tvTotalMoney;

    /**
     * Holds the nested binding that CommonToolbarBinding.bind builds from the view_title view, not
     * that view itself, so the toolbar's own children are reached through it.
     */
    @NonNull
    public final CommonToolbarBinding viewTitle;

    private FragmentBalanceWithdrawalDetailBinding(@NonNull LinearLayout rootView,
            @NonNull View immBar, @NonNull ImageView ivPayType, @NonNull TextView tvPayAccount,
            @NonNull TextView tvPayType, @NonNull TextView tvRateMoney,
            @NonNull TextView tvSubmit, @NonNull TextView tvTotalMoney,
            @NonNull CommonToolbarBinding viewTitle) {
        this.rootView = rootView;
        this.immBar = immBar;
        this.ivPayType = ivPayType;
        this.tvPayAccount = tvPayAccount;
        this.tvPayType = tvPayType;
        this.tvRateMoney = tvRateMoney;
        this.tvSubmit = tvSubmit;
        this.tvTotalMoney = tvTotalMoney;
        this.viewTitle = viewTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBalanceWithdrawalDetailBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passing a null parent means the layout_* attributes on the root get no LayoutParams from
        // a container. Use the three-argument overload when the result will go into a known
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBalanceWithdrawalDetailBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, because inflate would otherwise
        // return the parent rather than the layout root that bind needs. The root is then added by
        // hand, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_balance_withdrawal_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBalanceWithdrawalDetailBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so breaking out of this labeled block leaves
        // id naming the view that was absent. For example, if tv_pay_account is missing, imm_bar
        // and iv_pay_type are found, and the message reports tv_pay_account.
        missingId: {
            id = R.id.imm_bar;
            View immBar = rootView.findViewById(id);
            if (immBar == null) {
                break missingId;
            }

            id = R.id.iv_pay_type;
            ImageView ivPayType = rootView.findViewById(id);
            if (ivPayType == null) {
                break missingId;
            }

            id = R.id.tv_pay_account;
            TextView tvPayAccount = rootView.findViewById(id);
            if (tvPayAccount == null) {
                break missingId;
            }

            id = R.id.tv_pay_type;
            TextView tvPayType = rootView.findViewById(id);
            if (tvPayType == null) {
                break missingId;
            }

            id = R.id.tv_rate_money;
            TextView tvRateMoney = rootView.findViewById(id);
            if (tvRateMoney == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView tvSubmit = rootView.findViewById(id);
            if (tvSubmit == null) {
                break missingId;
            }

            id = R.id.tv_total_money;
            TextView tvTotalMoney = rootView.findViewById(id);
            if (tvTotalMoney == null) {
                break missingId;
            }

            id = R.id.view_title;
            View viewTitle = rootView.findViewById(id);
            if (viewTitle == null) {
                break missingId;
            }
            CommonToolbarBinding binding_viewTitle = CommonToolbarBinding.bind(viewTitle);

            // The cast throws ClassCastException if the given root is not a LinearLayout, even
            // when every child id was found.
            return new FragmentBalanceWithdrawalDetailBinding((LinearLayout) rootView, immBar,
                    ivPayType, tvPayAccount, tvPayType, tvRateMoney, tvSubmit, tvTotalMoney,
                    binding_viewTitle);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the message
        // names the layout id and not a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
