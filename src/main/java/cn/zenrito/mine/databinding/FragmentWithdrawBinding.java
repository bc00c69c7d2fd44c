/*
 * Gives typed access to the views of the fragment_withdraw layout. Both inflate overloads inflate
 * the layout and end in bind; a caller holding an already inflated root can call bind directly.
 * bind finds every required child by id and wraps the title view in its own CommonToolbarBinding.
 * If any child is missing, it throws a NullPointerException that names the first missing id. The
 * fields are final and set once in the private constructor, so a returned binding always holds
 * non-null views.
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

public final class FragmentWithdrawBinding implements ViewBinding {
    /**
     * 根布局
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * 状态栏
     */
    @NonNull
    public final View immBar;

    /**
     * 列表
     */
    @NonNull
    public final RecyclerView rvPaymentMethod;

    /**
     * Text view found under R.id.tv_update_recharge; it is required, so bind throws if the layout
     * lacks it.
     */
    @NonNull
    public final TextView tvUpdateRecharge;

    /**
     * 标题
     */
    @NonNull
    public final CommonToolbarBinding viewTitle;

    /**
     * Private, so every instance comes from bind, which has already checked each reference for
     * null.
     */
    private FragmentWithdrawBinding(@NonNull LinearLayout rootView, @NonNull View immBar,
            @NonNull RecyclerView rvPaymentMethod, @NonNull TextView tvUpdateRecharge,
            @NonNull CommonToolbarBinding viewTitle) {
        this.rootView = rootView;
        this.immBar = immBar;
        this.rvPaymentMethod = rvPaymentMethod;
        this.tvUpdateRecharge = tvUpdateRecharge;
        this.viewTitle = viewTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false means the layout's root layout parameters are
        // not resolved against any parent and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly; the parent is passed only to resolve layout
        // parameters. Attaching happens afterwards, and a true flag with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.fragment_withdraw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWithdrawBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // On success each lookup continues and the return inside the block leaves the method. A
        // failed lookup breaks out with id still holding the id that was just searched, which the
        // code after the block reports.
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
            // The title is looked up as a plain View and then bound as a nested toolbar binding,
            // whose own bind checks that view's children.
            CommonToolbarBinding binding_viewTitle = CommonToolbarBinding.bind(viewTitle);

            // The cast assumes the inflated root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new FragmentWithdrawBinding((LinearLayout) rootView, immBar, rvPaymentMethod,
                    tvUpdateRecharge, binding_viewTitle);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message is
        // readable, for example ending in id/imm_bar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
