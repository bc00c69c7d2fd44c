/*
 * Collects the views of the fragment_submit_order layout into one object: address widgets, a
 * coupon row and six included layouts, each held through its own binding class. inflate inflates
 * the layout and passes the root to bind, and bind can also be used on a root that already exists.
 * bind searches for twelve ids in a fixed order, and each included view is wrapped by its
 * binding's bind as soon as it is found. The constructor runs only after the last lookup, so any
 * instance has every field filled. A missing id stops the lookup and throws a NullPointerException
 * naming that id's resource.
 */
package cn.zenrito.shoppingcart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.base.databinding.CommonToolbarBinding;
import cn.zenrito.shoppingcart.R;

public final class FragmentSubmitOrderBinding implements ViewBinding {
    /**
     * Root of the layout. bind casts the supplied view to LinearLayout, and getRoot returns it
     * with that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View immBar;

    @NonNull
    public final ImageView imvAddressLbs;

    /**
     * The widget type is the field's declared type, not its prefix: bind searches for
     * ll_addrss_info as a RelativeLayout.
     */
    @NonNull
    public final RelativeLayout llAddrssInfo;

    @NonNull
    public final LinearLayout llCoupon;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvAddressUser;

    /**
     * Holds the nested binding built from view_address. All five fields from here to viewPaymethod
     * are binding objects wrapping included layouts, not the included views themselves.
     */
    @NonNull
    public final ViewCreatOrderAddressBinding viewAddress;

    @NonNull
    public final ViewOrderGoodsInfoBinding viewOrderGoodsInfo;

    @NonNull
    public final ViewOrderPaymentPayBinding viewOrderPayment;

    @NonNull
    public final ViewOrderPriceBinding viewOrderPrice;

    /**
     * The field name and the id it comes from (view_paymethod) differ from the class name
     * ViewPaymentMethodBinding. Search for the id when tracing this view in the layout.
     */
    @NonNull
    public final ViewPaymentMethodBinding viewPaymethod;

    /**
     * Holds the toolbar's nested binding, built last in bind from view_title.
     */
    @NonNull
    public final CommonToolbarBinding viewTitle;

    private FragmentSubmitOrderBinding(@NonNull LinearLayout rootView, @NonNull View immBar,
            @NonNull ImageView imvAddressLbs, @NonNull RelativeLayout llAddrssInfo,
            @NonNull LinearLayout llCoupon, @NonNull TextView tvAddress,
            @NonNull TextView tvAddressUser, @NonNull ViewCreatOrderAddressBinding viewAddress,
            @NonNull ViewOrderGoodsInfoBinding viewOrderGoodsInfo,
            @NonNull ViewOrderPaymentPayBinding viewOrderPayment,
            @NonNull ViewOrderPriceBinding viewOrderPrice,
            @NonNull ViewPaymentMethodBinding viewPaymethod, @NonNull CommonToolbarBinding viewTitle) {
        this.rootView = rootView;
        this.immBar = immBar;
        this.imvAddressLbs = imvAddressLbs;
        this.llAddrssInfo = llAddrssInfo;
        this.llCoupon = llCoupon;
        this.tvAddress = tvAddress;
        this.tvAddressUser = tvAddressUser;
        this.viewAddress = viewAddress;
        this.viewOrderGoodsInfo = viewOrderGoodsInfo;
        this.viewOrderPayment = viewOrderPayment;
        this.viewOrderPrice = viewOrderPrice;
        this.viewPaymethod = viewPaymethod;
        this.viewTitle = viewTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSubmitOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_* attributes receive no LayoutParams. Use the
        // overload with a parent when the view will be placed in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSubmitOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached, so that inflate returns the layout root rather than the
        // parent. Attaching is then done by hand, which requires parent to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_submit_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSubmitOrderBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each step sets id first, so a break leaves id pointing at the view that
        // was not found. Lookups run top to bottom, and only the first missing id is reported. For
        // example, if ll_coupon and view_title are both absent, the message names ll_coupon.
        missingId: {
            id = R.id.imm_bar;
            View immBar = rootView.findViewById(id);
            if (immBar == null) {
                break missingId;
            }

            id = R.id.imv_address_lbs;
            ImageView imvAddressLbs = rootView.findViewById(id);
            if (imvAddressLbs == null) {
                break missingId;
            }

            id = R.id.ll_addrss_info;
            RelativeLayout llAddrssInfo = rootView.findViewById(id);
            if (llAddrssInfo == null) {
                break missingId;
            }

            id = R.id.ll_coupon;
            LinearLayout llCoupon = rootView.findViewById(id);
            if (llCoupon == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = rootView.findViewById(id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_address_user;
            TextView tvAddressUser = rootView.findViewById(id);
            if (tvAddressUser == null) {
                break missingId;
            }

            id = R.id.view_address;
            View viewAddress = rootView.findViewById(id);
            if (viewAddress == null) {
                break missingId;
            }
            // Each included view is wrapped right after it is found and before the next id is
            // searched, so a nested bind runs even if a later id turns out to be missing.
            ViewCreatOrderAddressBinding binding_viewAddress = ViewCreatOrderAddressBinding.bind(viewAddress);

            id = R.id.view_order_goods_info;
            View viewOrderGoodsInfo = rootView.findViewById(id);
            if (viewOrderGoodsInfo == null) {
                break missingId;
            }
            ViewOrderGoodsInfoBinding binding_viewOrderGoodsInfo = ViewOrderGoodsInfoBinding.bind(viewOrderGoodsInfo);

            id = R.id.view_order_payment;
            View viewOrderPayment = rootView.findViewById(id);
            if (viewOrderPayment == null) {
                break missingId;
            }
            ViewOrderPaymentPayBinding binding_viewOrderPayment = ViewOrderPaymentPayBinding.bind(viewOrderPayment);

            id = R.id.view_order_price;
            View viewOrderPrice = rootView.findViewById(id);
            if (viewOrderPrice == null) {
                break missingId;
            }
            ViewOrderPriceBinding binding_viewOrderPrice = ViewOrderPriceBinding.bind(viewOrderPrice);

            id = R.id.view_paymethod;
            View viewPaymethod = rootView.findViewById(id);
            if (viewPaymethod == null) {
                break missingId;
            }
            ViewPaymentMethodBinding binding_viewPaymethod = ViewPaymentMethodBinding.bind(viewPaymethod);

            id = R.id.view_title;
            View viewTitle = rootView.findViewById(id);
            if (viewTitle == null) {
                break missingId;
            }
            CommonToolbarBinding binding_viewTitle = CommonToolbarBinding.bind(viewTitle);

            // The arguments must follow the constructor's parameter order. Several share a type,
            // so swapping two TextViews, such as tvAddress and tvAddressUser, would still compile
            // but bind the wrong views.
            return new FragmentSubmitOrderBinding((LinearLayout) rootView, immBar, imvAddressLbs,
                    llAddrssInfo, llCoupon, tvAddress, tvAddressUser, binding_viewAddress,
                    binding_viewOrderGoodsInfo, binding_viewOrderPayment, binding_viewOrderPrice,
                    binding_viewPaymethod, binding_viewTitle);
        }
        // Turns the failed id into its package:type/entry resource name so the exception
        // identifies the view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
