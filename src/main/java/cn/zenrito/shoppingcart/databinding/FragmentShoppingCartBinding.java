/*
 * Binds the fragment_shopping_cart layout: it finds a select-all CheckBox, a RecyclerView, a
 * total-price row with its text, a submit TextView and two included layouts, and keeps each as a
 * typed field. Both inflate overloads funnel into bind, and bind can also be called on a root that
 * is already inflated. bind checks the ids in a fixed order and wraps view_empty in a
 * CommonEmptyBinding and view_title in a CommonToolbarBinding. It calls the private constructor
 * only once all of them are present. A missing id stops the lookup and is reported by its resource
 * name in a NullPointerException.
 */
package cn.zenrito.shoppingcart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.base.databinding.CommonEmptyBinding;
import cn.zenrito.base.databinding.CommonToolbarBinding;
import cn.zenrito.shoppingcart.R;

public final class FragmentShoppingCartBinding implements ViewBinding {
    /**
     * Root of the layout, typed as LinearLayout because bind casts the supplied view before
     * building the instance.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbSelectAll;

    @NonNull
    public final View immBar;

    @NonNull
    public final LinearLayout llTotalPrice;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final TextView tvSubmitOrder;

    @NonNull
    public final TextView tvTotalPrice;

    /**
     * Holds the nested binding built from the view_empty view, so the included layout's children
     * are reached through its own binding class rather than through this one.
     */
    @NonNull
    public final CommonEmptyBinding viewEmpty;

    @NonNull
    public final CommonToolbarBinding viewTitle;

    private FragmentShoppingCartBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox cbSelectAll, @NonNull View immBar,
            @NonNull LinearLayout llTotalPrice, @NonNull RecyclerView recyclerview,
            @NonNull TextView tvSubmitOrder, @NonNull TextView tvTotalPrice,
            @NonNull CommonEmptyBinding viewEmpty, @NonNull CommonToolbarBinding viewTitle) {
        this.rootView = rootView;
        this.cbSelectAll = cbSelectAll;
        this.immBar = immBar;
        this.llTotalPrice = llTotalPrice;
        this.recyclerview = recyclerview;
        this.tvSubmitOrder = tvSubmitOrder;
        this.tvTotalPrice = tvTotalPrice;
        this.viewEmpty = viewEmpty;
        this.viewTitle = viewTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_* attributes are not turned into LayoutParams. The
        // three-argument form gives the inflater a container to take them from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, because attaching would make inflate return the parent
        // instead of the layout root. The manual addView below then needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_shopping_cart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShoppingCartBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned just before each search, so after a break it names the failed view. If
        // cb_select_all is absent, no later lookup runs, and the error reports cb_select_all even
        // if other views are missing too.
        missingId: {
            id = R.id.cb_select_all;
            CheckBox cbSelectAll = rootView.findViewById(id);
            if (cbSelectAll == null) {
                break missingId;
            }

            id = R.id.imm_bar;
            View immBar = rootView.findViewById(id);
            if (immBar == null) {
                break missingId;
            }

            id = R.id.ll_total_price;
            LinearLayout llTotalPrice = rootView.findViewById(id);
            if (llTotalPrice == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            RecyclerView recyclerview = rootView.findViewById(id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.tv_submit_order;
            TextView tvSubmitOrder = rootView.findViewById(id);
            if (tvSubmitOrder == null) {
                break missingId;
            }

            id = R.id.tv_total_price;
            TextView tvTotalPrice = rootView.findViewById(id);
            if (tvTotalPrice == null) {
                break missingId;
            }

            id = R.id.view_empty;
            View viewEmpty = rootView.findViewById(id);
            if (viewEmpty == null) {
                break missingId;
            }
            // view_empty is wrapped before view_title is searched for, so if both are missing the
            // error names view_empty.
            CommonEmptyBinding binding_viewEmpty = CommonEmptyBinding.bind(viewEmpty);

            id = R.id.view_title;
            View viewTitle = rootView.findViewById(id);
            if (viewTitle == null) {
                break missingId;
            }
            CommonToolbarBinding binding_viewTitle = CommonToolbarBinding.bind(viewTitle);

            // Casting to LinearLayout throws ClassCastException when the root is some other type,
            // even after every child lookup has passed.
            return new FragmentShoppingCartBinding((LinearLayout) rootView, cbSelectAll, immBar,
                    llTotalPrice, recyclerview, tvSubmitOrder, tvTotalPrice, binding_viewEmpty,
                    binding_viewTitle);
        }
        // Converts the numeric id into its package:type/entry resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
