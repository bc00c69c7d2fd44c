/*
 * Binds the item_goods_info layout: a CheckBox, a Material ShapeableImageView and four TextViews
 * under a LinearLayout root. inflate creates the views, adds the root to the given parent if
 * asked, and passes it to bind. bind resolves the six children by id in declaration order and
 * returns a binding only when every one is found. If one is absent, it throws a
 * NullPointerException with the first missing resource name. The fields are final, so the binding
 * stays tied to the views of the single tree it was built from.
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
import androidx.viewbinding.ViewBinding;

import cn.zenrito.order.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemGoodsInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelectOrderGoods;

  @NonNull
  public final ShapeableImageView imvMaterialDes;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsNum;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvSpec;

  private ItemGoodsInfoBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelectOrderGoods,
      @NonNull ShapeableImageView imvMaterialDes, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsNum, @NonNull TextView tvGoodsPrice, @NonNull TextView tvSpec) {
    this.rootView = rootView;
    this.cbSelectOrderGoods = cbSelectOrderGoods;
    this.imvMaterialDes = imvMaterialDes;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsNum = tvGoodsNum;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvSpec = tvSpec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: with no parent there are no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_goods_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.cb_select_order_goods;
      // findViewById is generic, so assigning its result casts it to CheckBox; a view with this id
      // of another type fails with a ClassCastException.
      CheckBox cbSelectOrderGoods = rootView.findViewById(id);
      if (cbSelectOrderGoods == null) {
        break missingId;
      }

      id = R.id.imv_material_des;
      // The same holds here: the view under imv_material_des must be a ShapeableImageView or a
      // subclass of it.
      ShapeableImageView imvMaterialDes = rootView.findViewById(id);
      if (imvMaterialDes == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_num;
      TextView tvGoodsNum = rootView.findViewById(id);
      if (tvGoodsNum == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = rootView.findViewById(id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_spec;
      TextView tvSpec = rootView.findViewById(id);
      if (tvSpec == null) {
        break missingId;
      }

      return new ItemGoodsInfoBinding((LinearLayout) rootView, cbSelectOrderGoods, imvMaterialDes,
          tvGoodsName, tvGoodsNum, tvGoodsPrice, tvSpec);
    }
    // Example: if imv_material_des is absent, the CheckBox lookup succeeds and the second check
    // breaks out. The message then names imv_material_des, even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
