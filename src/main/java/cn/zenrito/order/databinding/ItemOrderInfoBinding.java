/*
 * Holds typed references to the views of the item_order_info layout, so callers can reach its
 * checkbox, countdown row, goods list and text fields without repeated lookups. Both inflate
 * overloads end in bind. bind resolves all ten child views from a root and only then calls the
 * private constructor, so an instance exists only when every view was found. getRoot returns the
 * LinearLayout that the other views hang from. Callers keep that root as the displayed view and
 * write to the public fields.
 */
package cn.zenrito.order.databinding;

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

import cn.zenrito.order.R;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the views
 * of the one root it was built from. Binding a different root needs a new instance from bind.
 */
public final class ItemOrderInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelectOrder;

  @NonNull
  public final LinearLayout llCountDown;

  @NonNull
  public final RecyclerView srvGoodsList;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvEditOrder;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPayOrder;

  @NonNull
  public final TextView tvShopName;

  /**
   * Private, so instances come only from bind, which has already null-checked each argument it
   * passes here.
   */
  private ItemOrderInfoBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelectOrder,
      @NonNull LinearLayout llCountDown, @NonNull RecyclerView srvGoodsList,
      @NonNull TextView tvCancelOrder, @NonNull TextView tvCountDown, @NonNull TextView tvEditOrder,
      @NonNull TextView tvOrderNum, @NonNull TextView tvOrderStatus, @NonNull TextView tvPayOrder,
      @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.cbSelectOrder = cbSelectOrder;
    this.llCountDown = llCountDown;
    this.srvGoodsList = srvGoodsList;
    this.tvCancelOrder = tvCancelOrder;
    this.tvCountDown = tvCountDown;
    this.tvEditOrder = tvEditOrder;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPayOrder = tvPayOrder;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes from XML are not resolved against any
    // container at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets LayoutInflater build layout params
    // matching the parent's type without adding the view yet. Attaching, if requested, happens
    // just below.
    View root = inflater.inflate(R.layout.item_order_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.cb_select_order;
      CheckBox cbSelectOrder = rootView.findViewById(id);
      if (cbSelectOrder == null) {
        break missingId;
      }

      id = R.id.ll_count_down;
      LinearLayout llCountDown = rootView.findViewById(id);
      if (llCountDown == null) {
        break missingId;
      }

      id = R.id.srv_goods_list;
      RecyclerView srvGoodsList = rootView.findViewById(id);
      if (srvGoodsList == null) {
        break missingId;
      }

      id = R.id.tv_cancel_order;
      TextView tvCancelOrder = rootView.findViewById(id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = rootView.findViewById(id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_edit_order;
      TextView tvEditOrder = rootView.findViewById(id);
      if (tvEditOrder == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_pay_order;
      TextView tvPayOrder = rootView.findViewById(id);
      if (tvPayOrder == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a root of any other type fails
      // here with ClassCastException.
      return new ItemOrderInfoBinding((LinearLayout) rootView, cbSelectOrder, llCountDown,
          srvGoodsList, tvCancelOrder, tvCountDown, tvEditOrder, tvOrderNum, tvOrderStatus,
          tvPayOrder, tvShopName);
    }
    // Reached only through a break, with id still holding the ID that failed. For example, if
    // tv_count_down is absent, the first four lookups succeed and the message carries the full
    // resource name of tv_count_down.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
