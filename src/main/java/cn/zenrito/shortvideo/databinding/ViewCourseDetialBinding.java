/*
 * Wraps a layout whose root is a LinearLayout and gives typed, final references to seventeen of
 * its child views: image views, one ShapeableImageView, linear layouts and text views. Either
 * inflate overload builds the view from R.layout.view_course_detial and passes it to bind. bind
 * can also be called directly on a view that is already inflated. bind looks up every child once
 * by id and either returns a complete instance or throws, so callers then read views through the
 * fields with no further lookups. getRoot returns the top view that callers place in their
 * hierarchy.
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

import com.google.android.material.imageview.ShapeableImageView;

public final class ViewCourseDetialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvCollect;

  @NonNull
  public final ShapeableImageView imvExpertHead;

  @NonNull
  public final ImageView imvLike;

  @NonNull
  public final LinearLayout llCollectView;

  @NonNull
  public final LinearLayout llExpertInfo;

  @NonNull
  public final LinearLayout llLikeView;

  @NonNull
  public final LinearLayout llShareView;

  @NonNull
  public final ImageView mvShare;

  @NonNull
  public final TextView tvCollectNum;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvCourseDes;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvExpertDes;

  @NonNull
  public final TextView tvExpertName;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvPlayCount;

  @NonNull
  public final TextView tvShareNum;

  /**
   * Private, so every instance comes from bind, which has already checked that each of these
   * arguments is non-null.
   */
  private ViewCourseDetialBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvCollect,
      @NonNull ShapeableImageView imvExpertHead, @NonNull ImageView imvLike,
      @NonNull LinearLayout llCollectView, @NonNull LinearLayout llExpertInfo,
      @NonNull LinearLayout llLikeView, @NonNull LinearLayout llShareView,
      @NonNull ImageView mvShare, @NonNull TextView tvCollectNum, @NonNull TextView tvCommentCount,
      @NonNull TextView tvCourseDes, @NonNull TextView tvCourseTitle, @NonNull TextView tvExpertDes,
      @NonNull TextView tvExpertName, @NonNull TextView tvLikeNum, @NonNull TextView tvPlayCount,
      @NonNull TextView tvShareNum) {
    this.rootView = rootView;
    this.imvCollect = imvCollect;
    this.imvExpertHead = imvExpertHead;
    this.imvLike = imvLike;
    this.llCollectView = llCollectView;
    this.llExpertInfo = llExpertInfo;
    this.llLikeView = llLikeView;
    this.llShareView = llShareView;
    this.mvShare = mvShare;
    this.tvCollectNum = tvCollectNum;
    this.tvCommentCount = tvCommentCount;
    this.tvCourseDes = tvCourseDes;
    this.tvCourseTitle = tvCourseTitle;
    this.tvExpertDes = tvExpertDes;
    this.tvExpertName = tvExpertName;
    this.tvLikeNum = tvLikeNum;
    this.tvPlayCount = tvPlayCount;
    this.tvShareNum = tvShareNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCourseDetialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes are not applied. The view is also left detached, and the caller must add
    // getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCourseDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater uses it only to create
    // matching LayoutParams. With attachToRoot true the inflater would return the parent instead,
    // and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.view_course_detial, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCourseDetialBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its id is reported.
    int id;
    // Children are checked in a fixed order, so when several are absent only the first in this
    // order is reported. For example, if both imv_like and tv_share_num are missing, the message
    // names imv_like.
    missingId: {
      id = R.id.imv_collect;
      ImageView imvCollect = rootView.findViewById(id);
      if (imvCollect == null) {
        break missingId;
      }

      id = R.id.imv_expert_head;
      ShapeableImageView imvExpertHead = rootView.findViewById(id);
      if (imvExpertHead == null) {
        break missingId;
      }

      id = R.id.imv_like;
      ImageView imvLike = rootView.findViewById(id);
      if (imvLike == null) {
        break missingId;
      }

      id = R.id.ll_collect_view;
      LinearLayout llCollectView = rootView.findViewById(id);
      if (llCollectView == null) {
        break missingId;
      }

      id = R.id.ll_expert_info;
      LinearLayout llExpertInfo = rootView.findViewById(id);
      if (llExpertInfo == null) {
        break missingId;
      }

      id = R.id.ll_like_view;
      LinearLayout llLikeView = rootView.findViewById(id);
      if (llLikeView == null) {
        break missingId;
      }

      id = R.id.ll_share_view;
      LinearLayout llShareView = rootView.findViewById(id);
      if (llShareView == null) {
        break missingId;
      }

      id = R.id.mv_share;
      ImageView mvShare = rootView.findViewById(id);
      if (mvShare == null) {
        break missingId;
      }

      id = R.id.tv_collect_num;
      TextView tvCollectNum = rootView.findViewById(id);
      if (tvCollectNum == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_course_des;
      TextView tvCourseDes = rootView.findViewById(id);
      if (tvCourseDes == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView tvCourseTitle = rootView.findViewById(id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_expert_des;
      TextView tvExpertDes = rootView.findViewById(id);
      if (tvExpertDes == null) {
        break missingId;
      }

      id = R.id.tv_expert_name;
      TextView tvExpertName = rootView.findViewById(id);
      if (tvExpertName == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = rootView.findViewById(id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_play_count;
      TextView tvPlayCount = rootView.findViewById(id);
      if (tvPlayCount == null) {
        break missingId;
      }

      id = R.id.tv_share_num;
      TextView tvShareNum = rootView.findViewById(id);
      if (tvShareNum == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view. The cast requires the bound view
      // itself to be a LinearLayout; otherwise a ClassCastException is thrown rather than the
      // NullPointerException below.
      return new ViewCourseDetialBinding((LinearLayout) rootView, imvCollect, imvExpertHead,
          imvLike, llCollectView, llExpertInfo, llLikeView, llShareView, mvShare, tvCollectNum,
          tvCommentCount, tvCourseDes, tvCourseTitle, tvExpertDes, tvExpertName, tvLikeNum,
          tvPlayCount, tvShareNum);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    // getResourceName turns it into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
