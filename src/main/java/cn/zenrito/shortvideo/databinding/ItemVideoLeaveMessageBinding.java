/*
 * Gives typed access to the views of the item_video_leave_message layout: user info, comment text
 * and time, like and delete controls, an audit block, a logo container and a divider line. inflate
 * builds the layout and hands it to bind, which finds fourteen children by id in a fixed order and
 * stops at the first one that is missing. The root LinearLayout is stored twice, as rootView and
 * as rlVideoEva, so getRoot() and the rlVideoEva field return the same object.
 */
package cn.zenrito.shortvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.shortvideo.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemVideoLeaveMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvDelete;

  @NonNull
  public final ImageView imvLike;

  @NonNull
  public final ShapeableImageView imvSysHead;

  @NonNull
  public final LinearLayout llAudit;

  @NonNull
  public final LinearLayout llUserInfo;

  /**
   * Same object as rootView; it is not looked up by id, so it can never be the cause of a
   * missing-view exception.
   */
  @NonNull
  public final LinearLayout rlVideoEva;

  @NonNull
  public final RelativeLayout rvExpertLogo;

  @NonNull
  public final TextView tvCommentDes;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvUserComment;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPosition;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * Stores references only; the argument order must match the call in bind, where rootView and
   * rlVideoEva both receive the root.
   */
  private ItemVideoLeaveMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imvDelete, @NonNull ImageView imvLike,
      @NonNull ShapeableImageView imvSysHead, @NonNull LinearLayout llAudit,
      @NonNull LinearLayout llUserInfo, @NonNull LinearLayout rlVideoEva,
      @NonNull RelativeLayout rvExpertLogo, @NonNull TextView tvCommentDes,
      @NonNull TextView tvCommentTime, @NonNull TextView tvDelete, @NonNull TextView tvLikeNum,
      @NonNull TextView tvUserComment, @NonNull TextView tvUserName,
      @NonNull TextView tvUserPosition, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imvDelete = imvDelete;
    this.imvLike = imvLike;
    this.imvSysHead = imvSysHead;
    this.llAudit = llAudit;
    this.llUserInfo = llUserInfo;
    this.rlVideoEva = rlVideoEva;
    this.rvExpertLogo = rvExpertLogo;
    this.tvCommentDes = tvCommentDes;
    this.tvCommentTime = tvCommentTime;
    this.tvDelete = tvDelete;
    this.tvLikeNum = tvLikeNum;
    this.tvUserComment = tvUserComment;
    this.tvUserName = tvUserName;
    this.tvUserPosition = tvUserPosition;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoLeaveMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoLeaveMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent resolves the root's layout params from XML without attaching;
    // the root is added to the parent below only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_video_leave_message, parent, false);
    // When attachToParent is true a parent must be supplied, since it is the container the root is
    // added to.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoLeaveMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imv_delete;
      ImageView imvDelete = rootView.findViewById(id);
      if (imvDelete == null) {
        break missingId;
      }

      id = R.id.imv_like;
      ImageView imvLike = rootView.findViewById(id);
      if (imvLike == null) {
        break missingId;
      }

      id = R.id.imv_sys_head;
      ShapeableImageView imvSysHead = rootView.findViewById(id);
      if (imvSysHead == null) {
        break missingId;
      }

      id = R.id.ll_audit;
      LinearLayout llAudit = rootView.findViewById(id);
      if (llAudit == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout llUserInfo = rootView.findViewById(id);
      if (llUserInfo == null) {
        break missingId;
      }

      // The root doubles as rlVideoEva; this cast runs before the remaining lookups, so a root
      // that is not a LinearLayout fails with ClassCastException even if later views are also
      // missing.
      LinearLayout rlVideoEva = (LinearLayout) rootView;

      id = R.id.rv_expert_logo;
      RelativeLayout rvExpertLogo = rootView.findViewById(id);
      if (rvExpertLogo == null) {
        break missingId;
      }

      id = R.id.tv_comment_des;
      TextView tvCommentDes = rootView.findViewById(id);
      if (tvCommentDes == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      TextView tvCommentTime = rootView.findViewById(id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = rootView.findViewById(id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_user_comment;
      TextView tvUserComment = rootView.findViewById(id);
      if (tvUserComment == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_position;
      TextView tvUserPosition = rootView.findViewById(id);
      if (tvUserPosition == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // rlVideoEva is passed twice: first as the root returned by getRoot, then as the rlVideoEva
      // field.
      return new ItemVideoLeaveMessageBinding(rlVideoEva, imvDelete, imvLike,
          imvSysHead, llAudit, llUserInfo, rlVideoEva, rvExpertLogo, tvCommentDes, tvCommentTime,
          tvDelete, tvLikeNum, tvUserComment, tvUserName, tvUserPosition, viewLine);
    }
    // Example: if every view through tv_like_num exists but tv_user_comment does not, id was last
    // set to R.id.tv_user_comment, so that name is reported even if tv_user_name is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
