/*
 * Binds an item_product_review tree, a LinearLayout root with eight required children: a
 * ShapeableImageView, a MaterialRatingBar, a RecyclerView and five text views. The static inflate
 * overloads create the tree and funnel into bind. bind resolves each child by id in a fixed order,
 * stopping at the first one not found. The resulting instance only stores references; filling the
 * views is left to the caller.
 */
package cn.zenrito.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.mall.R;

import com.google.android.material.imageview.ShapeableImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class ItemProductReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView imvEvaluationHead;

  @NonNull
  public final MaterialRatingBar rbMoreCommentPackaging;

  /**
   * This class sets no adapter or layout manager on the nested RecyclerView; it only exposes the
   * reference.
   */
  @NonNull
  public final RecyclerView rvEvaluationPics;

  @NonNull
  public final TextView tvCreatDate;

  @NonNull
  public final TextView tvEvaluationValue;

  @NonNull
  public final TextView tvReviewLike;

  @NonNull
  public final TextView tvReviewMsg;

  @NonNull
  public final TextView tvUserName;

  private ItemProductReviewBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView imvEvaluationHead,
      @NonNull MaterialRatingBar rbMoreCommentPackaging, @NonNull RecyclerView rvEvaluationPics,
      @NonNull TextView tvCreatDate, @NonNull TextView tvEvaluationValue,
      @NonNull TextView tvReviewLike, @NonNull TextView tvReviewMsg, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.imvEvaluationHead = imvEvaluationHead;
    this.rbMoreCommentPackaging = rbMoreCommentPackaging;
    this.rvEvaluationPics = rvEvaluationPics;
    this.tvCreatDate = tvCreatDate;
    this.tvEvaluationValue = tvEvaluationValue;
    this.tvReviewLike = tvReviewLike;
    this.tvReviewMsg = tvReviewMsg;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The parent is still passed so the root's layout_
    // attributes become layout params.
    View root = inflater.inflate(R.layout.item_product_review, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductReviewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // The labeled block lets any failed lookup skip the constructor with one break. The eight
    // checks run in order from imv_evaluation_head to tv_user_name.
    missingId: {
      id = R.id.imv_evaluation_head;
      ShapeableImageView imvEvaluationHead = rootView.findViewById(id);
      if (imvEvaluationHead == null) {
        break missingId;
      }

      id = R.id.rb_more_comment_packaging;
      // The lookup result is cast on assignment, so a view with this id but another class fails
      // with ClassCastException, not with the missing-view error.
      MaterialRatingBar rbMoreCommentPackaging = rootView.findViewById(id);
      if (rbMoreCommentPackaging == null) {
        break missingId;
      }

      id = R.id.rv_evaluation_pics;
      RecyclerView rvEvaluationPics = rootView.findViewById(id);
      if (rvEvaluationPics == null) {
        break missingId;
      }

      id = R.id.tv_creat_date;
      TextView tvCreatDate = rootView.findViewById(id);
      if (tvCreatDate == null) {
        break missingId;
      }

      id = R.id.tv_evaluation_value;
      TextView tvEvaluationValue = rootView.findViewById(id);
      if (tvEvaluationValue == null) {
        break missingId;
      }

      id = R.id.tv_review_like;
      TextView tvReviewLike = rootView.findViewById(id);
      if (tvReviewLike == null) {
        break missingId;
      }

      id = R.id.tv_review_msg;
      TextView tvReviewMsg = rootView.findViewById(id);
      if (tvReviewMsg == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemProductReviewBinding((LinearLayout) rootView, imvEvaluationHead,
          rbMoreCommentPackaging, rvEvaluationPics, tvCreatDate, tvEvaluationValue, tvReviewLike,
          tvReviewMsg, tvUserName);
    }
    // For example, a layout lacking rv_evaluation_pics passes the first two checks and breaks with
    // id set to it. The text then names rv_evaluation_pics even if later children are also
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
