/*
 * Exposes the views of the item_course_goods layout: a LinearLayout root with a goods ImageView
 * and two TextViews for name and price. inflate creates the tree, adds it to the parent when
 * asked, and calls bind. bind checks each required child in turn and either constructs the holder
 * or throws.
 */
package cn.zenrito.shortvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.shortvideo.R;

public final class ItemCourseGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvGoodsPic;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  private ItemCourseGoodsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvGoodsPic,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice) {
    this.rootView = rootView;
    this.imvGoodsPic = imvGoodsPic;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while a non-null parent still
    // provides its layout parameters. The explicit addView below does any attaching.
    View root = inflater.inflate(R.layout.item_course_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseGoodsBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches the root and its descendants. Each miss breaks out with id left at
    // that lookup's ID, and the first missing view in the order pic, name, price is the one
    // reported.
    missingId: {
      id = R.id.imv_goods_pic;
      ImageView imvGoodsPic = rootView.findViewById(id);
      if (imvGoodsPic == null) {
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

      // Reached only when all three lookups succeed, so the constructor's non-null fields hold.
      return new ItemCourseGoodsBinding((LinearLayout) rootView, imvGoodsPic, tvGoodsName,
          tvGoodsPrice);
    }
    // Shared failure path for every break above. A missing tv_goods_price, for example, produces
    // "Missing required view with ID: " followed by that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
