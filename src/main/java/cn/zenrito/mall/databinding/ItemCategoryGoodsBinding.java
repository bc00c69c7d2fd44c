/*
 * Binds item_category_goods, a LinearLayout root, to two ImageViews and two TextViews. Both
 * inflate overloads end in bind. bind looks up imv_add_card, imv_goods_pic, tv_goods_names and
 * tv_goods_price in that order. It throws a NullPointerException naming the first one it cannot
 * find.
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

public final class ItemCategoryGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvAddCard;

  @NonNull
  public final ImageView imvGoodsPic;

  @NonNull
  public final TextView tvGoodsNames;

  @NonNull
  public final TextView tvGoodsPrice;

  private ItemCategoryGoodsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvAddCard,
      @NonNull ImageView imvGoodsPic, @NonNull TextView tvGoodsNames,
      @NonNull TextView tvGoodsPrice) {
    this.rootView = rootView;
    this.imvAddCard = imvAddCard;
    this.imvGoodsPic = imvGoodsPic;
    this.tvGoodsNames = tvGoodsNames;
    this.tvGoodsPrice = tvGoodsPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params only; the third argument is false, so the inflater
    // returns the row's own root.
    View root = inflater.inflate(R.layout.item_category_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryGoodsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before each lookup, so if imv_add_card and imv_goods_pic are found but
    // tv_goods_names is not, the message names tv_goods_names.
    missingId: {
      id = R.id.imv_add_card;
      ImageView imvAddCard = rootView.findViewById(id);
      if (imvAddCard == null) {
        break missingId;
      }

      id = R.id.imv_goods_pic;
      ImageView imvGoodsPic = rootView.findViewById(id);
      if (imvGoodsPic == null) {
        break missingId;
      }

      id = R.id.tv_goods_names;
      TextView tvGoodsNames = rootView.findViewById(id);
      if (tvGoodsNames == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = rootView.findViewById(id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      // Same-typed arguments, two ImageViews and two TextViews, must keep the constructor's order;
      // a swap compiles but wires the wrong field.
      return new ItemCategoryGoodsBinding((LinearLayout) rootView, imvAddCard, imvGoodsPic,
          tvGoodsNames, tvGoodsPrice);
    }
    // getResourceName makes the message show the entry name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
