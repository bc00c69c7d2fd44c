/*
 * Binds the order-list layout, whose root LinearLayout doubles as the flRefreshLayout field, so
 * getRoot and flRefreshLayout return the same object. inflate loads R.layout.fragment_order_list
 * and passes the root to bind. bind takes the root as it is, with no id lookup, then finds six
 * children in a fixed order and wraps the empty-state view in CommonEmptyBinding. The first
 * missing id ends bind with an exception naming it.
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

import cn.zenrito.base.databinding.CommonEmptyBinding;
import cn.zenrito.order.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentOrderListBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout flRefreshLayout;

    @NonNull
    public final LinearLayout llEditList;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView tvDeleteOrder;

    @NonNull
    public final TextView tvSelectAll;

    @NonNull
    public final CommonEmptyBinding viewEmpty;

    /**
     * bind passes the same root object for both rootView and flRefreshLayout.
     */
    private FragmentOrderListBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout flRefreshLayout, @NonNull LinearLayout llEditList,
            @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull TextView tvDeleteOrder, @NonNull TextView tvSelectAll,
            @NonNull CommonEmptyBinding viewEmpty) {
        this.rootView = rootView;
        this.flRefreshLayout = flRefreshLayout;
        this.llEditList = llEditList;
        this.recyclerview = recyclerview;
        this.refreshLayout = refreshLayout;
        this.tvDeleteOrder = tvDeleteOrder;
        this.tvSelectAll = tvSelectAll;
        this.viewEmpty = viewEmpty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent, but attaching happens only through the addView below,
        // which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_order_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOrderListBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // There is no lookup here because the root itself is this field. The cast is its only
            // check, and it runs before any id is looked up, so a root of another type throws
            // ClassCastException first.
            LinearLayout flRefreshLayout = (LinearLayout) rootView;

            id = R.id.ll_edit_list;
            LinearLayout llEditList = (LinearLayout) rootView.findViewById(id);
            if (llEditList == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            RecyclerView recyclerview = (RecyclerView) rootView.findViewById(id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            // The view with this id must be a SmartRefreshLayout or a subclass; any other class
            // makes the cast throw.
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_delete_order;
            TextView tvDeleteOrder = (TextView) rootView.findViewById(id);
            if (tvDeleteOrder == null) {
                break missingId;
            }

            id = R.id.tv_select_all;
            TextView tvSelectAll = (TextView) rootView.findViewById(id);
            if (tvSelectAll == null) {
                break missingId;
            }

            id = R.id.view_empty;
            View viewEmpty = rootView.findViewById(id);
            if (viewEmpty == null) {
                break missingId;
            }
            // The empty-state include is checked for null under view_empty before
            // CommonEmptyBinding binds its contents.
            CommonEmptyBinding binding_viewEmpty = CommonEmptyBinding.bind(viewEmpty);

            return new FragmentOrderListBinding(flRefreshLayout, flRefreshLayout, llEditList,
                    recyclerview, refreshLayout, tvDeleteOrder, tvSelectAll, binding_viewEmpty);
        }
        // Example: if ll_edit_list is found but recyclerview is not, the break leaves id at
        // R.id.recyclerview, and getResourceName converts that id into the name that follows the
        // message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
