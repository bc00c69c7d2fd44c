/*
 * Binds the item_order_goods_list layout, a LinearLayout that holds a RecyclerView and a TextView.
 * bind looks up the two children by id and builds the binding when both exist. Otherwise it throws
 * a NullPointerException that names the first missing id. Callers reach the list through
 * srvGoodsList and must set its adapter and layout manager themselves, because bind configures
 * neither.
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

import cn.zenrito.order.R;

public final class ItemOrderGoodsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView srvGoodsList;

  @NonNull
  public final TextView tvOrderNum;

  private ItemOrderGoodsListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView srvGoodsList, @NonNull TextView tvOrderNum) {
    this.rootView = rootView;
    this.srvGoodsList = srvGoodsList;
    this.tvOrderNum = tvOrderNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the root reaches the parent only through the addView call below, so it is
    // never added twice.
    View root = inflater.inflate(R.layout.item_order_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderGoodsListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // If srv_goods_list is absent, the search stops at once and the error names it without
      // checking tv_order_num.
      id = R.id.srv_goods_list;
      RecyclerView srvGoodsList = rootView.findViewById(id);
      if (srvGoodsList == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new ItemOrderGoodsListBinding((LinearLayout) rootView, srvGoodsList, tvOrderNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
