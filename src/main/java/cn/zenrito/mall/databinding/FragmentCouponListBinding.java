/*
 * Binds the views of the fragment_coupon_list layout to typed fields, including a nested binding
 * for the included empty view. inflate builds the tree from that layout and hands its root to
 * bind. bind looks up five ids under the root, stops at the first missing one, and otherwise
 * passes everything to the private constructor. The root itself fills two fields: the private
 * rootView returned by getRoot and the public flRefreshLayout.
 */
package cn.zenrito.mall.databinding;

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
import cn.zenrito.mall.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** View binding class for {@link R.layout#fragment_coupon_list} */
public final class FragmentCouponListBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  /** Root view of the layout. */
  @NonNull public final LinearLayout flRefreshLayout;

  /** {@link R.id#ll_edit_list} */
  @NonNull public final LinearLayout llEditList;

  /** {@link R.id#recyclerview} */
  @NonNull public final RecyclerView recyclerview;

  /** {@link R.id#refreshLayout} */
  @NonNull public final SmartRefreshLayout refreshLayout;

  /** {@link R.id#tv_delete_order} */
  @NonNull public final TextView tvDeleteOrder;

  /** {@link R.id#tv_select_all} */
  @NonNull public final TextView tvSelectAll;

  /** {@link R.id#view_empty} */
  @NonNull public final CommonEmptyBinding viewEmpty;

  /**
   * bind passes the same root object as both rootView and flRefreshLayout, so the two fields
   * always refer to one view.
   */
  private FragmentCouponListBinding(@NonNull LinearLayout rootView,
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
  public static FragmentCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; attaching happens separately
    // through addView, and bind runs on the layout root either way.
    View root = inflater.inflate(R.layout.fragment_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is used directly rather than looked up by id, so no null check applies. This cast
      // runs before any lookup and throws ClassCastException if the root is not a LinearLayout.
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
      // Looked up as plain View because it roots an included layout. After the null check it goes
      // to CommonEmptyBinding.bind, and the returned binding, not the raw view, is what the field
      // stores.
      View viewEmpty = rootView.findViewById(id);
      if (viewEmpty == null) {
        break missingId;
      }
      CommonEmptyBinding binding_viewEmpty = CommonEmptyBinding.bind(viewEmpty);

      return new FragmentCouponListBinding((LinearLayout) rootView, flRefreshLayout, llEditList,
          recyclerview, refreshLayout, tvDeleteOrder, tvSelectAll, binding_viewEmpty);
    }
    // id still holds the value of the failed lookup. For example, without tv_select_all in the
    // tree, the first four lookups pass and the message names tv_select_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
