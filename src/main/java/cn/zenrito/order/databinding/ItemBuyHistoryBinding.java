/*
 * Gives typed access to the five views of the item_buy_history layout: two ImageViews and three
 * TextViews under a LinearLayout root. inflate builds the views from the layout and passes the
 * root to bind. bind looks up each child by id in a fixed order and constructs the binding only
 * when all five are found. Otherwise it throws a NullPointerException that names the first missing
 * id. Callers then read the public final fields to fill in the row.
 */
package cn.zenrito.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.order.R;

public final class ItemBuyHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvAddCart;

  @NonNull
  public final ImageView imvPromotePic;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsSpec;

  private ItemBuyHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvAddCart,
      @NonNull ImageView imvPromotePic, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsPrice, @NonNull TextView tvGoodsSpec) {
    this.rootView = rootView;
    this.imvAddCart = imvAddCart;
    this.imvPromotePic = imvPromotePic;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsSpec = tvGoodsSpec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets a non-null parent supply layout params without adding the
    // view twice; any attaching happens in the next step.
    View root = inflater.inflate(R.layout.item_buy_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the error names the earliest
      // one, imv_add_cart before imv_promote_pic and so on.
      id = R.id.imv_add_cart;
      ImageView imvAddCart = rootView.findViewById(id);
      if (imvAddCart == null) {
        break missingId;
      }

      id = R.id.imv_promote_pic;
      ImageView imvPromotePic = rootView.findViewById(id);
      if (imvPromotePic == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = rootView.findViewById(id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_spec;
      TextView tvGoodsSpec = rootView.findViewById(id);
      if (tvGoodsSpec == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null; the root must be a LinearLayout or
      // the cast throws.
      return new ItemBuyHistoryBinding((LinearLayout) rootView, imvAddCart, imvPromotePic,
          tvGoodsName, tvGoodsPrice, tvGoodsSpec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
