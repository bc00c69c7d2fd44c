/*
 * Gives typed access to the five required children of an item_recommend_goods tree: two images and
 * three text views under a LinearLayout root. The two inflate overloads create the tree and pass
 * it to bind, while bind alone serves a tree created elsewhere. bind resolves children in
 * declaration order and throws NullPointerException with the first absent id's resource name, so a
 * returned binding holds every view.
 */
package cn.zenrito.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.mall.R;

public final class ItemRecommendGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvAddCart;

  @NonNull
  public final ImageView imvGoodsHead;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvQuantitySold;

  private ItemRecommendGoodsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvAddCart,
      @NonNull ImageView imvGoodsHead, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsPrice, @NonNull TextView tvQuantitySold) {
    this.rootView = rootView;
    this.imvAddCart = imvAddCart;
    this.imvGoodsHead = imvGoodsHead;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvQuantitySold = tvQuantitySold;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, which skips the addView step of the three-argument
    // overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recommend_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendGoodsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // For example, if only tv_goods_price is missing, imv_add_cart, imv_goods_head and
    // tv_goods_name resolve. The break then leaves id at tv_goods_price, and tv_quantity_sold is
    // never looked up.
    missingId: {
      id = R.id.imv_add_cart;
      ImageView imvAddCart = rootView.findViewById(id);
      if (imvAddCart == null) {
        break missingId;
      }

      id = R.id.imv_goods_head;
      ImageView imvGoodsHead = rootView.findViewById(id);
      if (imvGoodsHead == null) {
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

      id = R.id.tv_quantity_sold;
      TextView tvQuantitySold = rootView.findViewById(id);
      if (tvQuantitySold == null) {
        break missingId;
      }

      // A ClassCastException here means the root is not a LinearLayout, a case the missing-view
      // error does not cover.
      return new ItemRecommendGoodsBinding((LinearLayout) rootView, imvAddCart, imvGoodsHead,
          tvGoodsName, tvGoodsPrice, tvQuantitySold);
    }
    // getResourceName needs an id that exists in the resources. Here it is always one of the five
    // R.id constants assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
