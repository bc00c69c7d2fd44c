/*
 * Binds the item_order_goods layout: a ShapeableImageView and six TextViews under a LinearLayout
 * root, each kept in a public final field. inflate creates the views and, if asked, adds the root
 * to a parent before handing it to bind. bind resolves all seven children by id in a fixed order
 * and constructs the binding only when none is missing. The first absent view ends the search and
 * raises a NullPointerException carrying that view's resource name.
 */
package cn.zenrito.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.order.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemOrderGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView imvGoodsHead;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsNum;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsSpec;

  /**
   * These text fields are bound like the others, and bind sets up no click handling, so the caller
   * must attach any listener.
   */
  @NonNull
  public final TextView tvRequestRefund;

  @NonNull
  public final TextView tvShareWechat;

  private ItemOrderGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView imvGoodsHead, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsNum, @NonNull TextView tvGoodsPrice, @NonNull TextView tvGoodsSpec,
      @NonNull TextView tvRequestRefund, @NonNull TextView tvShareWechat) {
    this.rootView = rootView;
    this.imvGoodsHead = imvGoodsHead;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsNum = tvGoodsNum;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsSpec = tvGoodsSpec;
    this.tvRequestRefund = tvRequestRefund;
    this.tvShareWechat = tvShareWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. When it is true and a parent is given, the
    // view gets the parent's layout params here and is then added once by addView.
    View root = inflater.inflate(R.layout.item_order_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderGoodsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.imv_goods_head;
      ShapeableImageView imvGoodsHead = rootView.findViewById(id);
      if (imvGoodsHead == null) {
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

      id = R.id.tv_goods_spec;
      TextView tvGoodsSpec = rootView.findViewById(id);
      if (tvGoodsSpec == null) {
        break missingId;
      }

      id = R.id.tv_request_refund;
      TextView tvRequestRefund = rootView.findViewById(id);
      if (tvRequestRefund == null) {
        break missingId;
      }

      // This is the last of seven lookups; control gets here only if all six earlier views were
      // found.
      id = R.id.tv_share_wechat;
      TextView tvShareWechat = rootView.findViewById(id);
      if (tvShareWechat == null) {
        break missingId;
      }

      // The argument order must match the private constructor's parameters; six of them are
      // TextViews, so swapping two would still compile.
      return new ItemOrderGoodsBinding((LinearLayout) rootView, imvGoodsHead, tvGoodsName,
          tvGoodsNum, tvGoodsPrice, tvGoodsSpec, tvRequestRefund, tvShareWechat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
