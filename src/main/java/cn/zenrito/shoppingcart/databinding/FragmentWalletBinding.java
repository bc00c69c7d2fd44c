/*
 * Binds the fragment_wallet layout: a balance text, a points text, three action TextViews, the
 * imm_bar view and an included toolbar, each held as a typed field. Either inflate overload
 * inflates the layout and passes the root to bind, and bind also accepts a root that already
 * exists. bind searches for the ids in a fixed order and wraps view_title in a
 * CommonToolbarBinding. The private constructor runs only when all seven lookups succeed.
 * Otherwise the first missing id is reported in a NullPointerException.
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

import cn.zenrito.base.databinding.CommonToolbarBinding;
import cn.zenrito.shoppingcart.R;

public final class FragmentWalletBinding implements ViewBinding {
    /**
     * Root of the layout, typed as LinearLayout because bind casts the given root before building
     * the instance.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View immBar;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvBalanceDetail;

    @NonNull
    public final TextView tvPoints;

    @NonNull
    public final TextView tvRecharge;

    @NonNull
    public final TextView tvWithdrawal;

    /**
     * Holds the nested binding made from the view_title view, not the view itself.
     */
    @NonNull
    public final CommonToolbarBinding viewTitle;

    private FragmentWalletBinding(@NonNull LinearLayout rootView, @NonNull View immBar,
            @NonNull TextView tvBalance, @NonNull TextView tvBalanceDetail,
            @NonNull TextView tvPoints, @NonNull TextView tvRecharge,
            @NonNull TextView tvWithdrawal, @NonNull CommonToolbarBinding viewTitle) {
        this.rootView = rootView;
        this.immBar = immBar;
        this.tvBalance = tvBalance;
        this.tvBalanceDetail = tvBalanceDetail;
        this.tvPoints = tvPoints;
        this.tvRecharge = tvRecharge;
        this.tvWithdrawal = tvWithdrawal;
        this.viewTitle = viewTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes produce no LayoutParams. Pass a parent
        // through the other overload when one is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the return value is the layout root. When
        // attachToParent is true it is added below, and parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWalletBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id being searched, so breaking out of this block lets the code below
        // name the failed view. If tv_recharge is absent, the first four lookups pass and the
        // error reports tv_recharge.
        missingId: {
            id = R.id.imm_bar;
            View immBar = rootView.findViewById(id);
            if (immBar == null) {
                break missingId;
            }

            id = R.id.tv_balance;
            TextView tvBalance = rootView.findViewById(id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.tv_balance_detail;
            TextView tvBalanceDetail = rootView.findViewById(id);
            if (tvBalanceDetail == null) {
                break missingId;
            }

            id = R.id.tv_points;
            TextView tvPoints = rootView.findViewById(id);
            if (tvPoints == null) {
                break missingId;
            }

            id = R.id.tv_recharge;
            TextView tvRecharge = rootView.findViewById(id);
            if (tvRecharge == null) {
                break missingId;
            }

            id = R.id.tv_withdrawal;
            TextView tvWithdrawal = rootView.findViewById(id);
            if (tvWithdrawal == null) {
                break missingId;
            }

            id = R.id.view_title;
            View viewTitle = rootView.findViewById(id);
            if (viewTitle == null) {
                break missingId;
            }
            CommonToolbarBinding binding_viewTitle = CommonToolbarBinding.bind(viewTitle);

            // The cast throws ClassCastException if the root is not a LinearLayout, regardless of
            // whether the child lookups passed.
            return new FragmentWalletBinding((LinearLayout) rootView, immBar, tvBalance,
                    tvBalanceDetail, tvPoints, tvRecharge, tvWithdrawal, binding_viewTitle);
        }
        // Converts the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
