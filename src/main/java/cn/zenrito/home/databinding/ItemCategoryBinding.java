/*
 * Binds the item_category layout, a LinearLayout root, to final fields: an ImageView, two
 * ShapeableImageViews, a TagFlowLayout and three TextViews. inflate creates the tree and passes it
 * to bind. bind resolves the seven ids in declaration order and throws a NullPointerException
 * naming the first absent one. The ShapeableImageView fields come from the Material Components
 * library and TagFlowLayout from cn.zenrito.views.lable, so the layout must use those classes or
 * subclasses for the casts in bind to succeed.
 */
package cn.zenrito.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.home.R;
import cn.zenrito.views.lable.TagFlowLayout;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * The class is final and its constructor private, so a binding can only be obtained through
 * inflate or bind.
 */
public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvMessage;

  @NonNull
  public final ShapeableImageView imvPromoteHead;

  @NonNull
  public final ShapeableImageView imvPromotePic;

  @NonNull
  public final TagFlowLayout tflSelectLable;

  @NonNull
  public final TextView tvMessageNum;

  @NonNull
  public final TextView tvPromoteName;

  @NonNull
  public final TextView tvVideoTitle;

  private ItemCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvMessage,
      @NonNull ShapeableImageView imvPromoteHead, @NonNull ShapeableImageView imvPromotePic,
      @NonNull TagFlowLayout tflSelectLable, @NonNull TextView tvMessageNum,
      @NonNull TextView tvPromoteName, @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.imvMessage = imvMessage;
    this.imvPromoteHead = imvPromoteHead;
    this.imvPromotePic = imvPromotePic;
    this.tflSelectLable = tflSelectLable;
    this.tvMessageNum = tvMessageNum;
    this.tvPromoteName = tvPromoteName;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so a parent can supply layout params
    // without the root being added. addView runs only when attachToParent is true, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.imv_message;
      ImageView imvMessage = (ImageView) rootView.findViewById(id);
      if (imvMessage == null) {
        break missingId;
      }

      id = R.id.imv_promote_head;
      // findViewById returns a plain View. The ShapeableImageView cast throws ClassCastException
      // if imv_promote_head is declared as an ordinary ImageView in the layout.
      ShapeableImageView imvPromoteHead = (ShapeableImageView) rootView.findViewById(id);
      if (imvPromoteHead == null) {
        break missingId;
      }

      id = R.id.imv_promote_pic;
      ShapeableImageView imvPromotePic = (ShapeableImageView) rootView.findViewById(id);
      if (imvPromotePic == null) {
        break missingId;
      }

      id = R.id.tfl_select_lable;
      // The id must sit on a TagFlowLayout from cn.zenrito.views.lable, or the cast fails.
      TagFlowLayout tflSelectLable = (TagFlowLayout) rootView.findViewById(id);
      if (tflSelectLable == null) {
        break missingId;
      }

      id = R.id.tv_message_num;
      TextView tvMessageNum = (TextView) rootView.findViewById(id);
      if (tvMessageNum == null) {
        break missingId;
      }

      id = R.id.tv_promote_name;
      TextView tvPromoteName = (TextView) rootView.findViewById(id);
      if (tvPromoteName == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = (TextView) rootView.findViewById(id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      return new ItemCategoryBinding((LinearLayout) rootView, imvMessage, imvPromoteHead,
          imvPromotePic, tflSelectLable, tvMessageNum, tvPromoteName, tvVideoTitle);
    }
    // Lookups stop at the first null, so a tree missing both imv_message and tv_video_title
    // reports only imv_message here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
