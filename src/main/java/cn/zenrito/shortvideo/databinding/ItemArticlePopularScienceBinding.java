/*
 * Binds the item_article_popular_science layout, keeping final references to eight child views:
 * five TextViews, the iv_like ImageView, the iv_url ShapeableImageView and the ll_like
 * LinearLayout, beside the LinearLayout root. Both inflate overloads end in bind. bind finds the
 * ids in a fixed order and throws a NullPointerException naming the first id it cannot find, so no
 * binding is returned with a missing view.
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

public final class ItemArticlePopularScienceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLike;

  /**
   * Looked up and cast as ShapeableImageView, so the view with id iv_url must be that class or a
   * subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivUrl;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReadCount;

  @NonNull
  public final TextView tvTime;

  private ItemArticlePopularScienceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLike, @NonNull ShapeableImageView ivUrl, @NonNull LinearLayout llLike,
      @NonNull TextView tvContent, @NonNull TextView tvLikeCount, @NonNull TextView tvName,
      @NonNull TextView tvReadCount, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivLike = ivLike;
    this.ivUrl = ivUrl;
    this.llLike = llLike;
    this.tvContent = tvContent;
    this.tvLikeCount = tvLikeCount;
    this.tvName = tvName;
    this.tvReadCount = tvReadCount;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticlePopularScienceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes get no params from a container and the
    // view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticlePopularScienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate with attach false so the call returns the layout root. Adding it to the parent
    // afterwards, which needs a non-null parent, gives the same attached result.
    View root = inflater.inflate(R.layout.item_article_popular_science, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticlePopularScienceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order. With iv_like and iv_url present but ll_like missing, the break
    // leaves id equal to R.id.ll_like, and the views already found are dropped.
    missingId: {
      id = R.id.iv_like;
      ImageView ivLike = (ImageView) rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_url;
      ShapeableImageView ivUrl = (ShapeableImageView) rootView.findViewById(id);
      if (ivUrl == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = (LinearLayout) rootView.findViewById(id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = (TextView) rootView.findViewById(id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_read_count;
      TextView tvReadCount = (TextView) rootView.findViewById(id);
      if (tvReadCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemArticlePopularScienceBinding((LinearLayout) rootView, ivLike, ivUrl, llLike,
          tvContent, tvLikeCount, tvName, tvReadCount, tvTime);
    }
    // getResourceName turns the numeric id into a full name of the form package:type/entry, here
    // one ending in id/ll_like, so the message names the view in words.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
