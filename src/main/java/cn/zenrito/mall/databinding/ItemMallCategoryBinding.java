/*
 * Holds typed references to the five required children of an item_mall_category tree: two images,
 * a TagFlowLayout and two text views, under a LinearLayout root. Each inflate overload inflates
 * the layout, optionally adds it to the parent and passes the result to bind. bind resolves the
 * children by id in a fixed order and builds the instance only when all of them are found.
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
import cn.zenrito.views.lable.TagFlowLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemMallCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvAddCart;

  @NonNull
  public final ShapeableImageView imvPromotePic;

  @NonNull
  public final TagFlowLayout tflSelectLable;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  private ItemMallCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvAddCart,
      @NonNull ShapeableImageView imvPromotePic, @NonNull TagFlowLayout tflSelectLable,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice) {
    this.rootView = rootView;
    this.imvAddCart = imvAddCart;
    this.imvPromotePic = imvPromotePic;
    this.tflSelectLable = tflSelectLable;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMallCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMallCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is done explicitly below, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_mall_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMallCategoryBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Children are checked in field order, and the first null jumps past the constructor. If both
    // imv_promote_pic and tv_goods_price are missing, only imv_promote_pic is reported.
    missingId: {
      id = R.id.imv_add_cart;
      ImageView imvAddCart = rootView.findViewById(id);
      if (imvAddCart == null) {
        break missingId;
      }

      id = R.id.imv_promote_pic;
      ShapeableImageView imvPromotePic = rootView.findViewById(id);
      if (imvPromotePic == null) {
        break missingId;
      }

      id = R.id.tfl_select_lable;
      TagFlowLayout tflSelectLable = rootView.findViewById(id);
      if (tflSelectLable == null) {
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

      // The root is cast rather than looked up, so a root other than a LinearLayout throws
      // ClassCastException here even when every child was found.
      return new ItemMallCategoryBinding((LinearLayout) rootView, imvAddCart, imvPromotePic,
          tflSelectLable, tvGoodsName, tvGoodsPrice);
    }
    // getResourceName turns the saved int id into its package:type/entry form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
