/*
 * Gives typed access to the item_leave_message layout, whose root is a RelativeLayout holding two
 * image views, a LinearLayout, four TextViews and a plain View. The inflate overloads produce the
 * tree and send it to bind. bind resolves the eight children in declaration order and stops at the
 * first absent one. On success the private constructor stores them, and getRoot returns the
 * RelativeLayout.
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

public final class ItemLeaveMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imvDelete;

  @NonNull
  public final ShapeableImageView imvSysHead;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final TextView tvCommentDes;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvUserComment;

  @NonNull
  public final TextView tvUserName;

  /**
   * Typed as a plain View, so bind only checks that some view has this ID and does no cast.
   */
  @NonNull
  public final View viewLine;

  private ItemLeaveMessageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imvDelete,
      @NonNull ShapeableImageView imvSysHead, @NonNull LinearLayout llUserInfo,
      @NonNull TextView tvCommentDes, @NonNull TextView tvCommentTime,
      @NonNull TextView tvUserComment, @NonNull TextView tvUserName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imvDelete = imvDelete;
    this.imvSysHead = imvSysHead;
    this.llUserInfo = llUserInfo;
    this.tvCommentDes = tvCommentDes;
    this.tvCommentTime = tvCommentTime;
    this.tvUserComment = tvUserComment;
    this.tvUserName = tvUserName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaveMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaveMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. The view is attached by the addView call
    // below when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_leave_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaveMessageBinding bind(@NonNull View rootView) {
    int id;
    // The order is imv_delete, imv_sys_head, ll_user_info, the four TextViews, then view_line. A
    // missing view earlier in this order hides any later ones, since the block exits at the first
    // null.
    missingId: {
      id = R.id.imv_delete;
      ImageView imvDelete = rootView.findViewById(id);
      if (imvDelete == null) {
        break missingId;
      }

      id = R.id.imv_sys_head;
      ShapeableImageView imvSysHead = rootView.findViewById(id);
      if (imvSysHead == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout llUserInfo = rootView.findViewById(id);
      if (llUserInfo == null) {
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

      // Last lookup. Once it passes, all eight children exist and the constructor call below
      // cannot receive a null.
      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root. Any other root type throws ClassCastException after
      // all lookups have succeeded.
      return new ItemLeaveMessageBinding((RelativeLayout) rootView, imvDelete, imvSysHead,
          llUserInfo, tvCommentDes, tvCommentTime, tvUserComment, tvUserName, viewLine);
    }
    // Builds the message from the resource name of the last id set, which is the ID of the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
