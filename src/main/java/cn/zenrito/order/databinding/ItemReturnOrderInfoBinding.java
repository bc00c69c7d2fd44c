/*
 * Exposes the eight views of item_return_order_info: a selection checkbox, a goods RecyclerView
 * and six TextViews. The set of views differs from item_order_info, adding buy-again, delete and
 * return fields and dropping the countdown and cancel, edit and pay fields. Callers obtain an
 * instance through inflate or bind. bind checks the views in declaration order and creates the
 * object only when all are present, leaving the fields final for the object's lifetime.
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
 * Shares IDs such as cb_select_order and tv_order_num with the order-info binding, but is checked
 * against its own layout, so each layout must define every ID listed in bind.
 */
public final class ItemReturnOrderInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelectOrder;

  @NonNull
  public final RecyclerView srvGoodsList;

  @NonNull
  public final TextView tvBuyAgain;

  @NonNull
  public final TextView tvDeleteOrder;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvReturnOrder;

  @NonNull
  public final TextView tvShopName;

  /**
   * Private; bind is the only caller and supplies views already known to be non-null.
   */
  private ItemReturnOrderInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbSelectOrder, @NonNull RecyclerView srvGoodsList,
      @NonNull TextView tvBuyAgain, @NonNull TextView tvDeleteOrder, @NonNull TextView tvOrderNum,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvReturnOrder,
      @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.cbSelectOrder = cbSelectOrder;
    this.srvGoodsList = srvGoodsList;
    this.tvBuyAgain = tvBuyAgain;
    this.tvDeleteOrder = tvDeleteOrder;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderStatus = tvOrderStatus;
    this.tvReturnOrder = tvReturnOrder;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReturnOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params derived from a container at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReturnOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false gets params of the parent's LayoutParams type while
    // leaving attachment to the check below.
    View root = inflater.inflate(R.layout.item_return_order_info, parent, false);
    // parent is dereferenced here, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReturnOrderInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.cb_select_order;
      CheckBox cbSelectOrder = rootView.findViewById(id);
      if (cbSelectOrder == null) {
        break missingId;
      }

      id = R.id.srv_goods_list;
      RecyclerView srvGoodsList = rootView.findViewById(id);
      if (srvGoodsList == null) {
        break missingId;
      }

      id = R.id.tv_buy_again;
      TextView tvBuyAgain = rootView.findViewById(id);
      if (tvBuyAgain == null) {
        break missingId;
      }

      id = R.id.tv_delete_order;
      TextView tvDeleteOrder = rootView.findViewById(id);
      if (tvDeleteOrder == null) {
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

      id = R.id.tv_return_order;
      TextView tvReturnOrder = rootView.findViewById(id);
      if (tvReturnOrder == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      // Casting requires the inflated root to be a LinearLayout; otherwise ClassCastException is
      // thrown.
      return new ItemReturnOrderInfoBinding((LinearLayout) rootView, cbSelectOrder, srvGoodsList,
          tvBuyAgain, tvDeleteOrder, tvOrderNum, tvOrderStatus, tvReturnOrder, tvShopName);
    }
    // Only a break reaches here, and id names the first missing view. If tv_delete_order were
    // absent, cb_select_order, srv_goods_list and tv_buy_again would have been found, and
    // tv_delete_order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
