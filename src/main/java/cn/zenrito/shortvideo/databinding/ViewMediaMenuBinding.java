/*
 * Wraps a layout whose root is a LinearLayout and exposes final references to twelve child views:
 * one ShapeableImageView, four image views, four linear layouts and three text views. Callers
 * either use an inflate overload, which inflates R.layout.view_media_menu and passes the result to
 * bind, or call bind on a view they already hold. bind resolves every child once and throws if any
 * is absent. After that, the fields and getRoot give direct access to the views.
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

public final class ViewMediaMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView imvAnchorHead;

  @NonNull
  public final ImageView imvVideoCollect;

  @NonNull
  public final ImageView imvVideoComment;

  @NonNull
  public final ImageView imvVideoLike;

  @NonNull
  public final ImageView imvVideoShare;

  @NonNull
  public final LinearLayout llVideoCollect;

  @NonNull
  public final LinearLayout llVideoComment;

  @NonNull
  public final LinearLayout llVideoLike;

  @NonNull
  public final LinearLayout llVideoShare;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvVideoCollectName;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the fields can be null.
   */
  private ViewMediaMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView imvAnchorHead, @NonNull ImageView imvVideoCollect,
      @NonNull ImageView imvVideoComment, @NonNull ImageView imvVideoLike,
      @NonNull ImageView imvVideoShare, @NonNull LinearLayout llVideoCollect,
      @NonNull LinearLayout llVideoComment, @NonNull LinearLayout llVideoLike,
      @NonNull LinearLayout llVideoShare, @NonNull TextView tvCommentCount,
      @NonNull TextView tvLikeCount, @NonNull TextView tvVideoCollectName) {
    this.rootView = rootView;
    this.imvAnchorHead = imvAnchorHead;
    this.imvVideoCollect = imvVideoCollect;
    this.imvVideoComment = imvVideoComment;
    this.imvVideoLike = imvVideoLike;
    this.imvVideoShare = imvVideoShare;
    this.llVideoCollect = llVideoCollect;
    this.llVideoComment = llVideoComment;
    this.llVideoLike = llVideoLike;
    this.llVideoShare = llVideoShare;
    this.tvCommentCount = tvCommentCount;
    this.tvLikeCount = tvLikeCount;
    this.tvVideoCollectName = tvVideoCollectName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMediaMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no LayoutParams from a container. The
    // returned view is unattached until the caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMediaMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false even when attaching, so the inflater returns the layout root
    // itself rather than the parent. The parent still supplies the LayoutParams type for that
    // root.
    View root = inflater.inflate(R.layout.view_media_menu, parent, false);
    // parent must be non-null whenever this flag is true, because addView is invoked on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMediaMenuBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its id is reported.
    int id;
    // findViewById searches rootView and its descendants. A null result at any step jumps past the
    // return, with id left at the failing lookup's value.
    missingId: {
      id = R.id.imv_anchor_head;
      ShapeableImageView imvAnchorHead = rootView.findViewById(id);
      if (imvAnchorHead == null) {
        break missingId;
      }

      id = R.id.imv_video_collect;
      ImageView imvVideoCollect = rootView.findViewById(id);
      if (imvVideoCollect == null) {
        break missingId;
      }

      id = R.id.imv_video_comment;
      ImageView imvVideoComment = rootView.findViewById(id);
      if (imvVideoComment == null) {
        break missingId;
      }

      id = R.id.imv_video_like;
      ImageView imvVideoLike = rootView.findViewById(id);
      if (imvVideoLike == null) {
        break missingId;
      }

      id = R.id.imv_video_share;
      ImageView imvVideoShare = rootView.findViewById(id);
      if (imvVideoShare == null) {
        break missingId;
      }

      id = R.id.ll_video_collect;
      LinearLayout llVideoCollect = rootView.findViewById(id);
      if (llVideoCollect == null) {
        break missingId;
      }

      id = R.id.ll_video_comment;
      LinearLayout llVideoComment = rootView.findViewById(id);
      if (llVideoComment == null) {
        break missingId;
      }

      id = R.id.ll_video_like;
      LinearLayout llVideoLike = rootView.findViewById(id);
      if (llVideoLike == null) {
        break missingId;
      }

      id = R.id.ll_video_share;
      LinearLayout llVideoShare = rootView.findViewById(id);
      if (llVideoShare == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = rootView.findViewById(id);
      if (tvLikeCount == null) {
        break missingId;
      }

      // Last lookup in the chain; if only this view is missing, the exception names
      // tv_video_collect_name.
      id = R.id.tv_video_collect_name;
      TextView tvVideoCollectName = rootView.findViewById(id);
      if (tvVideoCollectName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was handed a root that is not a LinearLayout,
      // even when all children were found.
      return new ViewMediaMenuBinding((LinearLayout) rootView, imvAnchorHead, imvVideoCollect,
          imvVideoComment, imvVideoLike, imvVideoShare, llVideoCollect, llVideoComment, llVideoLike,
          llVideoShare, tvCommentCount, tvLikeCount, tvVideoCollectName);
    }
    // Builds the exception text from the resource name of the id that failed, giving its
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
