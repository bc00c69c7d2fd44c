/*
 * Gives typed access to the seven required children of an item_popularity tree under a FrameLayout
 * root: three images and four text views. Callers either inflate the layout through one of the two
 * inflate overloads, which both end in bind, or call bind on a tree they already hold. bind looks
 * each child up by id in declaration order. It either returns an instance with every field filled
 * or throws.
 */
package cn.zenrito.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.mall.R;

public final class ItemPopularityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imvAddCart;

  @NonNull
  public final ImageView imvGoodsHead;

  @NonNull
  public final ImageView imvPopularityRankingLevel;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvNums;

  @NonNull
  public final TextView tvQuantitySold;

  private ItemPopularityBinding(@NonNull FrameLayout rootView, @NonNull ImageView imvAddCart,
      @NonNull ImageView imvGoodsHead, @NonNull ImageView imvPopularityRankingLevel,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice, @NonNull TextView tvNums,
      @NonNull TextView tvQuantitySold) {
    this.rootView = rootView;
    this.imvAddCart = imvAddCart;
    this.imvGoodsHead = imvGoodsHead;
    this.imvPopularityRankingLevel = imvPopularityRankingLevel;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvNums = tvNums;
    this.tvQuantitySold = tvQuantitySold;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopularityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to produce layout params
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopularityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, so the tree is not attached twice.
    View root = inflater.inflate(R.layout.item_popularity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopularityBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Each step records the id before the lookup, so a break carries the failing id out of the
    // block. With tv_nums missing, the four earlier children pass and the message names tv_nums.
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

      id = R.id.imv_popularity_ranking_level;
      ImageView imvPopularityRankingLevel = rootView.findViewById(id);
      if (imvPopularityRankingLevel == null) {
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

      id = R.id.tv_nums;
      TextView tvNums = rootView.findViewById(id);
      if (tvNums == null) {
        break missingId;
      }

      id = R.id.tv_quantity_sold;
      TextView tvQuantitySold = rootView.findViewById(id);
      if (tvQuantitySold == null) {
        break missingId;
      }

      // Constructor arguments follow the field order. Swapping two TextViews here would still
      // compile but would bind the wrong views.
      return new ItemPopularityBinding((FrameLayout) rootView, imvAddCart, imvGoodsHead,
          imvPopularityRankingLevel, tvGoodsName, tvGoodsPrice, tvNums, tvQuantitySold);
    }
    // Only one missing id is ever reported, the first in check order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
