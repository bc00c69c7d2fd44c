/*
 * Binds the fragment_product_review_detial layout, whose root is a LinearLayout, to fifteen typed
 * fields. These cover an EditText, a bare View, three image views, a MaterialRatingBar, two
 * RecyclerViews, six TextViews and the included toolbar's binding. inflate always builds the tree
 * with attachToRoot false, attaches it with its own code when asked, then hands the root to bind.
 * bind checks fifteen ids in a fixed order, binds the toolbar through CommonToolbarBinding, and
 * passes the results to the private constructor. Any absent id stops the process with a
 * NullPointerException naming it.
 */
package cn.zenrito.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.base.databinding.CommonToolbarBinding;
import cn.zenrito.mall.R;

import com.google.android.material.imageview.ShapeableImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class FragmentProductReviewDetialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtVideoLeave;

  /**
   * Typed only as View, so callers get no widget-specific methods from it without a cast.
   */
  @NonNull
  public final View immBar;

  @NonNull
  public final ImageView imvAddCart;

  @NonNull
  public final ShapeableImageView imvEvaluationHead;

  @NonNull
  public final ImageView imvGoodsPic;

  /**
   * Typed as MaterialRatingBar, so if the layout declares another widget under
   * rb_comment_packaging, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialRatingBar rbCommentPackaging;

  /**
   * Only the RecyclerView references are kept; this class sets neither an adapter nor a layout
   * manager on them.
   */
  @NonNull
  public final RecyclerView rvEvaluationPics;

  @NonNull
  public final RecyclerView rvMessageList;

  @NonNull
  public final TextView tvCreatTime;

  @NonNull
  public final TextView tvEvaluationValue;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsSpec;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final CommonToolbarBinding viewTitle;

  /**
   * Private: only bind calls this, after every lookup has succeeded, so an instance never holds an
   * unchecked view.
   */
  private FragmentProductReviewDetialBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtVideoLeave, @NonNull View immBar, @NonNull ImageView imvAddCart,
      @NonNull ShapeableImageView imvEvaluationHead, @NonNull ImageView imvGoodsPic,
      @NonNull MaterialRatingBar rbCommentPackaging, @NonNull RecyclerView rvEvaluationPics,
      @NonNull RecyclerView rvMessageList, @NonNull TextView tvCreatTime,
      @NonNull TextView tvEvaluationValue, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsPrice, @NonNull TextView tvGoodsSpec, @NonNull TextView tvUserName,
      @NonNull CommonToolbarBinding viewTitle) {
    this.rootView = rootView;
    this.edtVideoLeave = edtVideoLeave;
    this.immBar = immBar;
    this.imvAddCart = imvAddCart;
    this.imvEvaluationHead = imvEvaluationHead;
    this.imvGoodsPic = imvGoodsPic;
    this.rbCommentPackaging = rbCommentPackaging;
    this.rvEvaluationPics = rvEvaluationPics;
    this.rvMessageList = rvMessageList;
    this.tvCreatTime = tvCreatTime;
    this.tvEvaluationValue = tvEvaluationValue;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsSpec = tvGoodsSpec;
    this.tvUserName = tvUserName;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductReviewDetialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductReviewDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; with attachToParent false and a non-null parent,
    // the root is built as if inside it but not added.
    View root = inflater.inflate(R.layout.fragment_product_review_detial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductReviewDetialBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Fifteen lookups run in field order, and id is reassigned before each, so when tv_goods_spec
    // is the first absent view the break leaves id equal to R.id.tv_goods_spec.
    missingId: {
      id = R.id.edt_video_leave;
      EditText edtVideoLeave = rootView.findViewById(id);
      if (edtVideoLeave == null) {
        break missingId;
      }

      id = R.id.imm_bar;
      View immBar = rootView.findViewById(id);
      if (immBar == null) {
        break missingId;
      }

      id = R.id.imv_add_cart;
      ImageView imvAddCart = rootView.findViewById(id);
      if (imvAddCart == null) {
        break missingId;
      }

      id = R.id.imv_evaluation_head;
      ShapeableImageView imvEvaluationHead = rootView.findViewById(id);
      if (imvEvaluationHead == null) {
        break missingId;
      }

      id = R.id.imv_goods_pic;
      ImageView imvGoodsPic = rootView.findViewById(id);
      if (imvGoodsPic == null) {
        break missingId;
      }

      id = R.id.rb_comment_packaging;
      MaterialRatingBar rbCommentPackaging = rootView.findViewById(id);
      if (rbCommentPackaging == null) {
        break missingId;
      }

      id = R.id.rv_evaluation_pics;
      RecyclerView rvEvaluationPics = rootView.findViewById(id);
      if (rvEvaluationPics == null) {
        break missingId;
      }

      id = R.id.rv_message_list;
      RecyclerView rvMessageList = rootView.findViewById(id);
      if (rvMessageList == null) {
        break missingId;
      }

      id = R.id.tv_creat_time;
      TextView tvCreatTime = rootView.findViewById(id);
      if (tvCreatTime == null) {
        break missingId;
      }

      id = R.id.tv_evaluation_value;
      TextView tvEvaluationValue = rootView.findViewById(id);
      if (tvEvaluationValue == null) {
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

      id = R.id.tv_goods_spec;
      TextView tvGoodsSpec = rootView.findViewById(id);
      if (tvGoodsSpec == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      // Bound last, so a failure inside CommonToolbarBinding.bind only surfaces once all fourteen
      // sibling views exist.
      CommonToolbarBinding binding_viewTitle = CommonToolbarBinding.bind(viewTitle);

      // Arguments follow the constructor's parameter order; swapping two of the same type, such as
      // two of the six TextViews, would still compile but wire the wrong views.
      return new FragmentProductReviewDetialBinding((LinearLayout) rootView, edtVideoLeave, immBar,
          imvAddCart, imvEvaluationHead, imvGoodsPic, rbCommentPackaging, rvEvaluationPics,
          rvMessageList, tvCreatTime, tvEvaluationValue, tvGoodsName, tvGoodsPrice, tvGoodsSpec,
          tvUserName, binding_viewTitle);
    }
    // Reached only through a break; getResourceName gives the readable package:type/entry form,
    // and the exception ends binding with no partial object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
