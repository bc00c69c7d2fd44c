/*
 * Binds the item_submit_return layout: a description field, a goods image, a picture RecyclerView
 * and four goods TextViews under a LinearLayout root. inflate creates the root and delegates to
 * bind. bind resolves the seven views one by one and constructs the binding only if none is
 * missing.
 */
package cn.zenrito.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.order.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemSubmitReturnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtDescribe;

  @NonNull
  public final ShapeableImageView imvGoodsHead;

  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsNum;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsSpec;

  /**
   * Only bind calls this, so each argument has already been found and null-checked.
   */
  private ItemSubmitReturnBinding(@NonNull LinearLayout rootView, @NonNull EditText edtDescribe,
      @NonNull ShapeableImageView imvGoodsHead, @NonNull RecyclerView rvPic,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsNum, @NonNull TextView tvGoodsPrice,
      @NonNull TextView tvGoodsSpec) {
    this.rootView = rootView;
    this.edtDescribe = edtDescribe;
    this.imvGoodsHead = imvGoodsHead;
    this.rvPic = rvPic;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsNum = tvGoodsNum;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsSpec = tvGoodsSpec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubmitReturnBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's layout_ attributes are not
    // applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubmitReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to generate matching layout params; attachToRoot stays
    // false.
    View root = inflater.inflate(R.layout.item_submit_return, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubmitReturnBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.edt_describe;
      EditText edtDescribe = rootView.findViewById(id);
      if (edtDescribe == null) {
        break missingId;
      }

      id = R.id.imv_goods_head;
      ShapeableImageView imvGoodsHead = rootView.findViewById(id);
      if (imvGoodsHead == null) {
        break missingId;
      }

      id = R.id.rv_pic;
      RecyclerView rvPic = rootView.findViewById(id);
      if (rvPic == null) {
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

      // Succeeds only if the root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemSubmitReturnBinding((LinearLayout) rootView, edtDescribe, imvGoodsHead, rvPic,
          tvGoodsName, tvGoodsNum, tvGoodsPrice, tvGoodsSpec);
    }
    // id was last set to the lookup that failed. For example, a missing tv_goods_price means the
    // four lookups before it succeeded and tv_goods_spec was never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
