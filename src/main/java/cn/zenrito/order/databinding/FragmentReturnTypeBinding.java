/*
 * Binds R.layout.fragment_return_type. inflate loads the layout and hands the root to bind, which
 * finds eight ids in a fixed order: two LinearLayout sections, four text views, a plain view and
 * an included toolbar wrapped in CommonToolbarBinding. bind stops at the first id that is absent
 * and reports it by resource name. Otherwise it passes everything to the private constructor, and
 * the object then only stores these references.
 */
package cn.zenrito.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.base.databinding.CommonToolbarBinding;
import cn.zenrito.order.R;

public final class FragmentReturnTypeBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View immBar;

    @NonNull
    public final LinearLayout llExchangeGoods;

    @NonNull
    public final LinearLayout llReturnGoods;

    @NonNull
    public final TextView tvExchangeFellTo;

    @NonNull
    public final TextView tvReturnFellTo;

    @NonNull
    public final TextView tvReturnGoodsDes;

    @NonNull
    public final TextView tvSevenDaysReturn;

    @NonNull
    public final CommonToolbarBinding viewTitle;

    /**
     * Private, so every instance comes from bind with every argument already checked for null.
     */
    private FragmentReturnTypeBinding(@NonNull LinearLayout rootView, @NonNull View immBar,
            @NonNull LinearLayout llExchangeGoods, @NonNull LinearLayout llReturnGoods,
            @NonNull TextView tvExchangeFellTo, @NonNull TextView tvReturnFellTo,
            @NonNull TextView tvReturnGoodsDes, @NonNull TextView tvSevenDaysReturn,
            @NonNull CommonToolbarBinding viewTitle) {
        this.rootView = rootView;
        this.immBar = immBar;
        this.llExchangeGoods = llExchangeGoods;
        this.llReturnGoods = llReturnGoods;
        this.tvExchangeFellTo = tvExchangeFellTo;
        this.tvReturnFellTo = tvReturnFellTo;
        this.tvReturnGoodsDes = tvReturnGoodsDes;
        this.tvSevenDaysReturn = tvSevenDaysReturn;
        this.viewTitle = viewTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReturnTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReturnTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params are built from parent, but attaching waits for the addView below, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_return_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReturnTypeBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // id is updated before each lookup, so breaking out leaves it pointing at the view that
        // was not found.
        missingId: {
            id = R.id.imm_bar;
            View immBar = rootView.findViewById(id);
            if (immBar == null) {
                break missingId;
            }

            // A view with this id that is not a LinearLayout makes the cast throw
            // ClassCastException instead of the missing-view exception.
            id = R.id.ll_exchange_goods;
            LinearLayout llExchangeGoods = (LinearLayout) rootView.findViewById(id);
            if (llExchangeGoods == null) {
                break missingId;
            }

            id = R.id.ll_return_goods;
            LinearLayout llReturnGoods = (LinearLayout) rootView.findViewById(id);
            if (llReturnGoods == null) {
                break missingId;
            }

            id = R.id.tv_exchange_fell_to;
            TextView tvExchangeFellTo = (TextView) rootView.findViewById(id);
            if (tvExchangeFellTo == null) {
                break missingId;
            }

            id = R.id.tv_return_fell_to;
            TextView tvReturnFellTo = (TextView) rootView.findViewById(id);
            if (tvReturnFellTo == null) {
                break missingId;
            }

            id = R.id.tv_return_goods_des;
            TextView tvReturnGoodsDes = (TextView) rootView.findViewById(id);
            if (tvReturnGoodsDes == null) {
                break missingId;
            }

            id = R.id.tv_seven_days_return;
            TextView tvSevenDaysReturn = (TextView) rootView.findViewById(id);
            if (tvSevenDaysReturn == null) {
                break missingId;
            }

            // The included toolbar is checked for null under view_title first, and only then does
            // CommonToolbarBinding bind its children.
            id = R.id.view_title;
            View viewTitle = rootView.findViewById(id);
            if (viewTitle == null) {
                break missingId;
            }
            CommonToolbarBinding binding_viewTitle = CommonToolbarBinding.bind(viewTitle);

            // The root is cast to LinearLayout only after all eight lookups succeed.
            return new FragmentReturnTypeBinding((LinearLayout) rootView, immBar, llExchangeGoods,
                    llReturnGoods, tvExchangeFellTo, tvReturnFellTo, tvReturnGoodsDes,
                    tvSevenDaysReturn, binding_viewTitle);
        }
        // Example: if every lookup through tv_return_goods_des passes but tv_seven_days_return is
        // missing, id is R.id.tv_seven_days_return, and getResourceName turns it into the name
        // shown after the message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means bind and inflate never return a binding with an unset field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
