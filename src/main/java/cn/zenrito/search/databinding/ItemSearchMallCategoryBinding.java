/*
 * Gives typed access to the five child views of the item_search_mall_category layout, whose root
 * is a LinearLayout. Inflating and binding follow one path: the inflate methods build the view
 * tree and pass it to bind, which finds each child by id in a fixed order and fails on the first
 * one that is missing.
 */
package cn.zenrito.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.search.R;
import cn.zenrito.views.lable.TagFlowLayout;

public final class ItemSearchMallCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvSearchPromotePic;

  @NonNull
  public final TagFlowLayout tflSelectLable;

  @NonNull
  public final TextView tvSearchGoodsName;

  @NonNull
  public final TextView tvSearchGoodsPrice;

  @NonNull
  public final TextView tvSearchSoldNum;

  private ItemSearchMallCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imvSearchPromotePic, @NonNull TagFlowLayout tflSelectLable,
      @NonNull TextView tvSearchGoodsName, @NonNull TextView tvSearchGoodsPrice,
      @NonNull TextView tvSearchSoldNum) {
    this.rootView = rootView;
    this.imvSearchPromotePic = imvSearchPromotePic;
    this.tflSelectLable = tflSelectLable;
    this.tvSearchGoodsName = tvSearchGoodsName;
    this.tvSearchGoodsPrice = tvSearchGoodsPrice;
    this.tvSearchSoldNum = tvSearchSoldNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchMallCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchMallCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself rather than the parent. The optional addView
    // then attaches it, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_mall_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchMallCategoryBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so a failed lookup can report which view is absent.
    int id;
    missingId: {
      id = R.id.imv_search_promote_pic;
      ImageView imvSearchPromotePic = rootView.findViewById(id);
      if (imvSearchPromotePic == null) {
        break missingId;
      }

      id = R.id.tfl_select_lable;
      TagFlowLayout tflSelectLable = rootView.findViewById(id);
      if (tflSelectLable == null) {
        break missingId;
      }

      id = R.id.tv_search_goods_name;
      TextView tvSearchGoodsName = rootView.findViewById(id);
      if (tvSearchGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_search_goods_price;
      TextView tvSearchGoodsPrice = rootView.findViewById(id);
      if (tvSearchGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_search_sold_num;
      TextView tvSearchSoldNum = rootView.findViewById(id);
      if (tvSearchSoldNum == null) {
        break missingId;
      }

      // This is reached only when all five lookups succeeded. The root must be a LinearLayout, or
      // the cast throws.
      return new ItemSearchMallCategoryBinding((LinearLayout) rootView, imvSearchPromotePic,
          tflSelectLable, tvSearchGoodsName, tvSearchGoodsPrice, tvSearchSoldNum);
    }
    // Lookups stop at the first missing view, so only that one is named, even if later ones are
    // absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
