/*
 * Binds item_befirst_goods, a LinearLayout root, to six typed views: an ImageView, a TagFlowLayout
 * and four TextViews. Both inflate overloads funnel into bind, which checks each id in order. bind
 * then either returns a fully populated binding or throws a NullPointerException naming the first
 * absent view. The static methods hold no state; each instance covers a single inflated tree.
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

public final class ItemBefirstGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvPromotePic;

  /**
   * Required as a TagFlowLayout; if the layout declares a different widget under tfl_select_lable,
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TagFlowLayout tflSelectLable;

  @NonNull
  public final TextView tvFinalPrice;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSchedDeadline;

  private ItemBefirstGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imvPromotePic, @NonNull TagFlowLayout tflSelectLable,
      @NonNull TextView tvFinalPrice, @NonNull TextView tvGoodsName, @NonNull TextView tvPrice,
      @NonNull TextView tvSchedDeadline) {
    this.rootView = rootView;
    this.imvPromotePic = imvPromotePic;
    this.tflSelectLable = tflSelectLable;
    this.tvFinalPrice = tvFinalPrice;
    this.tvGoodsName = tvGoodsName;
    this.tvPrice = tvPrice;
    this.tvSchedDeadline = tvSchedDeadline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBefirstGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBefirstGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false keeps the root's layout size attributes, while adding
    // the view is left to the code below.
    View root = inflater.inflate(R.layout.item_befirst_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBefirstGoodsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id tracks each lookup; if tv_final_price is absent after imv_promote_pic and
    // tfl_select_lable are found, the break leaves id at R.id.tv_final_price and the message names
    // it.
    missingId: {
      id = R.id.imv_promote_pic;
      ImageView imvPromotePic = rootView.findViewById(id);
      if (imvPromotePic == null) {
        break missingId;
      }

      id = R.id.tfl_select_lable;
      TagFlowLayout tflSelectLable = rootView.findViewById(id);
      if (tflSelectLable == null) {
        break missingId;
      }

      id = R.id.tv_final_price;
      TextView tvFinalPrice = rootView.findViewById(id);
      if (tvFinalPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sched_deadline;
      TextView tvSchedDeadline = rootView.findViewById(id);
      if (tvSchedDeadline == null) {
        break missingId;
      }

      // Only reached after all six lookups succeed; the cast assumes the layout root is a
      // LinearLayout.
      return new ItemBefirstGoodsBinding((LinearLayout) rootView, imvPromotePic, tflSelectLable,
          tvFinalPrice, tvGoodsName, tvPrice, tvSchedDeadline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
