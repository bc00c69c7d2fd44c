/*
 * Gives typed access to the fragment_balance_detail_list layout: a RecyclerView, a
 * SmartRefreshLayout, the ll_edit_list LinearLayout, two text views and an included empty-state
 * layout. The root itself serves as flRefreshLayout, so getRoot and that field return the same
 * LinearLayout. inflate creates the root without attaching, optionally adds it to the parent, and
 * calls bind. bind finds the rest by id in a fixed order and throws a NullPointerException naming
 * the first id it cannot find.
 */
package cn.zenrito.shoppingcart.databinding;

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
import cn.zenrito.shoppingcart.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A view binding for a layout file. This class provides access to all of the views that have an id
 * attribute in the layout file..
 */
public final class FragmentBalanceDetailListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView: bind assigns the root here instead of looking up an id.
   */
  @NonNull
  public final LinearLayout flRefreshLayout;

  @NonNull
  public final LinearLayout llEditList;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Pull-to-refresh container from the SmartRefreshLayout library, found by the id refreshLayout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvDeleteOrder;

  @NonNull
  public final TextView tvSelectAll;

  /**
   * Wrapper binding for the included view_empty layout, not the included view itself.
   */
  @NonNull
  public final CommonEmptyBinding viewEmpty;

  /**
   * Private, so only bind creates instances, after every lookup succeeds.
   */
  private FragmentBalanceDetailListBinding(@NonNull LinearLayout rootView,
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
  public static FragmentBalanceDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBalanceDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_balance_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBalanceDetailListBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out of this block, skipping the return and leaving id on that
    // view.
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing view can be reported.
      LinearLayout flRefreshLayout = (LinearLayout) rootView;

      id = R.id.ll_edit_list;
      LinearLayout llEditList = rootView.findViewById(id);
      if (llEditList == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // A view with this id but another class throws ClassCastException at this assignment.
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_delete_order;
      TextView tvDeleteOrder = rootView.findViewById(id);
      if (tvDeleteOrder == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = rootView.findViewById(id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.view_empty;
      View viewEmpty = rootView.findViewById(id);
      if (viewEmpty == null) {
        break missingId;
      }
      // CommonEmptyBinding.bind wraps the include's root view in that layout's own binding.
      CommonEmptyBinding binding_viewEmpty = CommonEmptyBinding.bind(viewEmpty);

      // The root goes in twice, as rootView and as flRefreshLayout.
      return new FragmentBalanceDetailListBinding((LinearLayout) rootView, flRefreshLayout,
          llEditList, recyclerview, refreshLayout, tvDeleteOrder, tvSelectAll, binding_viewEmpty);
    }
    // Resource names look like "cn.zenrito.shoppingcart:id/tv_select_all".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
