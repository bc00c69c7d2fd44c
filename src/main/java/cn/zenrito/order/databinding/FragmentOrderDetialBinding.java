/*
 * Binds the order-detail layout by loading R.layout.fragment_order_detial in inflate and handing
 * its root to bind. bind looks up fifteen required children by id, in a fixed order. Six of them
 * are included sections, and each is wrapped in its own binding class, including the shared
 * toolbar. If every lookup succeeds, the views go to the private constructor, and the object then
 * holds only final references to them. The first lookup that returns null ends bind with an
 * exception naming that id.
 */
package cn.zenrito.order.databinding;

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
import cn.zenrito.order.R;

public final class FragmentOrderDetialBinding implements ViewBinding {

    /**
     * Returned by getRoot. It is the same object that was passed to bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View immBar;

    @NonNull
    public final LinearLayout llOrderFunction;

    @NonNull
    public final RecyclerView rvGoodsList;

    @NonNull
    public final TextView tvBuyAgain;

    @NonNull
    public final TextView tvContactMerchant;

    @NonNull
    public final TextView tvOrderCreatTime;

    @NonNull
    public final TextView tvOrderPrice;

    @NonNull
    public final TextView tvRequestRefund;

    @NonNull
    public final TextView tvShareWechat;

    /**
     * The included sections are held as nested binding objects, so callers reach their children
     * through these fields rather than through raw views.
     */
    @NonNull
    public final ViewOrderAddressLogisticsBinding viewAddressLogistics;

    @NonNull
    public final ViewOrderMyCommentBinding viewComment;

    @NonNull
    public final ViewOrderOtherInfoBinding viewOtherInfo;

    @NonNull
    public final ViewReturnOrderEmsBinding viewReturnEms;

    @NonNull
    public final ViewSwapOrderEmsBinding viewSwapEms;

    @NonNull
    public final CommonToolbarBinding viewTitle;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. The constructor only stores the arguments.
     */
    private FragmentOrderDetialBinding(@NonNull LinearLayout rootView, @NonNull View immBar,
            @NonNull LinearLayout llOrderFunction, @NonNull RecyclerView rvGoodsList,
            @NonNull TextView tvBuyAgain, @NonNull TextView tvContactMerchant,
            @NonNull TextView tvOrderCreatTime, @NonNull TextView tvOrderPrice,
            @NonNull TextView tvRequestRefund, @NonNull TextView tvShareWechat,
            @NonNull ViewOrderAddressLogisticsBinding viewAddressLogistics,
            @NonNull ViewOrderMyCommentBinding viewComment,
            @NonNull ViewOrderOtherInfoBinding viewOtherInfo,
            @NonNull ViewReturnOrderEmsBinding viewReturnEms,
            @NonNull ViewSwapOrderEmsBinding viewSwapEms, @NonNull CommonToolbarBinding viewTitle) {
        this.rootView = rootView;
        this.immBar = immBar;
        this.llOrderFunction = llOrderFunction;
        this.rvGoodsList = rvGoodsList;
        this.tvBuyAgain = tvBuyAgain;
        this.tvContactMerchant = tvContactMerchant;
        this.tvOrderCreatTime = tvOrderCreatTime;
        this.tvOrderPrice = tvOrderPrice;
        this.tvRequestRefund = tvRequestRefund;
        this.tvShareWechat = tvShareWechat;
        this.viewAddressLogistics = viewAddressLogistics;
        this.viewComment = viewComment;
        this.viewOtherInfo = viewOtherInfo;
        this.viewReturnEms = viewReturnEms;
        this.viewSwapEms = viewSwapEms;
        this.viewTitle = viewTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrderDetialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOrderDetialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the root's layout params be built from it, while false leaves
        // attaching to the addView below. So attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_order_detial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing view throws while the root is already inside
        // parent.
        return bind(root);
    }

    @NonNull
    public static FragmentOrderDetialBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // id is set before each lookup, so it names the view being looked up when a null result
        // breaks out. The return at the end is the only normal way out of the block.
        missingId: {
            id = R.id.imm_bar;
            View immBar = rootView.findViewById(id);
            if (immBar == null) {
                break missingId;
            }

            id = R.id.ll_order_function;
            // A view that has this id but is not a LinearLayout makes the cast throw
            // ClassCastException, not the missing-view exception.
            LinearLayout llOrderFunction = (LinearLayout) rootView.findViewById(id);
            if (llOrderFunction == null) {
                break missingId;
            }

            id = R.id.rv_goods_list;
            RecyclerView rvGoodsList = (RecyclerView) rootView.findViewById(id);
            if (rvGoodsList == null) {
                break missingId;
            }

            id = R.id.tv_buy_again;
            TextView tvBuyAgain = (TextView) rootView.findViewById(id);
            if (tvBuyAgain == null) {
                break missingId;
            }

            id = R.id.tv_contact_merchant;
            TextView tvContactMerchant = (TextView) rootView.findViewById(id);
            if (tvContactMerchant == null) {
                break missingId;
            }

            id = R.id.tv_order_creat_time;
            TextView tvOrderCreatTime = (TextView) rootView.findViewById(id);
            if (tvOrderCreatTime == null) {
                break missingId;
            }

            id = R.id.tv_order_price;
            TextView tvOrderPrice = (TextView) rootView.findViewById(id);
            if (tvOrderPrice == null) {
                break missingId;
            }

            id = R.id.tv_request_refund;
            TextView tvRequestRefund = (TextView) rootView.findViewById(id);
            if (tvRequestRefund == null) {
                break missingId;
            }

            id = R.id.tv_share_wechat;
            TextView tvShareWechat = (TextView) rootView.findViewById(id);
            if (tvShareWechat == null) {
                break missingId;
            }

            // Each included section is checked for null under its own id before its nested bind
            // runs, so a missing include is reported by this class.
            id = R.id.view_address_logistics;
            View viewAddressLogistics = rootView.findViewById(id);
            if (viewAddressLogistics == null) {
                break missingId;
            }
            ViewOrderAddressLogisticsBinding binding_viewAddressLogistics = ViewOrderAddressLogisticsBinding.bind(viewAddressLogistics);

            id = R.id.view_comment;
            View viewComment = rootView.findViewById(id);
            if (viewComment == null) {
                break missingId;
            }
            ViewOrderMyCommentBinding binding_viewComment = ViewOrderMyCommentBinding.bind(viewComment);

            id = R.id.view_other_info;
            View viewOtherInfo = rootView.findViewById(id);
            if (viewOtherInfo == null) {
                break missingId;
            }
            ViewOrderOtherInfoBinding binding_viewOtherInfo = ViewOrderOtherInfoBinding.bind(viewOtherInfo);

            id = R.id.view_return_ems;
            View viewReturnEms = rootView.findViewById(id);
            if (viewReturnEms == null) {
                break missingId;
            }
            ViewReturnOrderEmsBinding binding_viewReturnEms = ViewReturnOrderEmsBinding.bind(viewReturnEms);

            id = R.id.view_swap_ems;
            View viewSwapEms = rootView.findViewById(id);
            if (viewSwapEms == null) {
                break missingId;
            }
            ViewSwapOrderEmsBinding binding_viewSwapEms = ViewSwapOrderEmsBinding.bind(viewSwapEms);

            id = R.id.view_title;
            View viewTitle = rootView.findViewById(id);
            if (viewTitle == null) {
                break missingId;
            }
            CommonToolbarBinding binding_viewTitle = CommonToolbarBinding.bind(viewTitle);

            // The root is cast only after all fifteen lookups succeed, so a root of another type
            // fails here with ClassCastException.
            return new FragmentOrderDetialBinding((LinearLayout) rootView, immBar, llOrderFunction,
                    rvGoodsList, tvBuyAgain, tvContactMerchant, tvOrderCreatTime, tvOrderPrice,
                    tvRequestRefund, tvShareWechat, binding_viewAddressLogistics, binding_viewComment,
                    binding_viewOtherInfo, binding_viewReturnEms, binding_viewSwapEms,
                    binding_viewTitle);
        }
        // Example: if every view through tv_order_price is found but tv_request_refund is absent,
        // id still holds R.id.tv_request_refund. getResourceName turns it into that view's full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means inflate and bind never hand out a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
