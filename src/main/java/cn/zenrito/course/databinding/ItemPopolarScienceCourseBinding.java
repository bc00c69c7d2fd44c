/*
 * Holds direct references to the views of one popular-science course item, looked up once so list
 * code can fill them directly. inflate creates the item from its layout, optionally adds it to a
 * parent, and passes the root to bind. bind looks up thirteen children by id in a fixed order. It
 * throws on the first absent child, naming its resource. The LinearLayout root stays private
 * behind getRoot.
 */
package cn.zenrito.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.course.R;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * A view binding to the layout {@link R.layout#item_popolar_science_course}.
 */
public final class ItemPopolarScienceCourseBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView imvCourseHead;

  @NonNull
  public final ShapeableImageView ivCoursePic;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvCourseAuthorName;

  @NonNull
  public final TextView tvCourseSet;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvIsBuy;

  @NonNull
  public final TextView tvPlayCount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRmbSymbol;

  @NonNull
  public final TextView tvVideoLength;

  @NonNull
  public final TextView tvVideoTitle;

  /**
   * Private, so every instance comes from bind with each view already checked for null.
   */
  private ItemPopolarScienceCourseBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView imvCourseHead, @NonNull ShapeableImageView ivCoursePic,
      @NonNull LinearLayout llPrice, @NonNull TextView tvCommentCount,
      @NonNull TextView tvCourseAuthorName, @NonNull TextView tvCourseSet,
      @NonNull TextView tvFree, @NonNull TextView tvIsBuy, @NonNull TextView tvPlayCount,
      @NonNull TextView tvPrice, @NonNull TextView tvRmbSymbol, @NonNull TextView tvVideoLength,
      @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.imvCourseHead = imvCourseHead;
    this.ivCoursePic = ivCoursePic;
    this.llPrice = llPrice;
    this.tvCommentCount = tvCommentCount;
    this.tvCourseAuthorName = tvCourseAuthorName;
    this.tvCourseSet = tvCourseSet;
    this.tvFree = tvFree;
    this.tvIsBuy = tvIsBuy;
    this.tvPlayCount = tvPlayCount;
    this.tvPrice = tvPrice;
    this.tvRmbSymbol = tvRmbSymbol;
    this.tvVideoLength = tvVideoLength;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind was given.
    return rootView;
  }

  @NonNull
  public static ItemPopolarScienceCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the item is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopolarScienceCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the call returns the item root instead of the parent, which only
    // lends layout params. Attachment is done by addView below.
    View root = inflater.inflate(R.layout.item_popolar_science_course, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopolarScienceCourseBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id still in "id".
    int id;
    // Each lookup sets id before searching, so a break always leaves the id of the view that
    // failed.
    missingId: {
      id = R.id.imv_course_head;
      // Matches a view with this id anywhere under the root, not only a direct child.
      ShapeableImageView imvCourseHead = rootView.findViewById(id);
      if (imvCourseHead == null) {
        break missingId;
      }

      id = R.id.iv_course_pic;
      ShapeableImageView ivCoursePic = rootView.findViewById(id);
      if (ivCoursePic == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = rootView.findViewById(id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_course_author_name;
      TextView tvCourseAuthorName = rootView.findViewById(id);
      if (tvCourseAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_course_set;
      TextView tvCourseSet = rootView.findViewById(id);
      if (tvCourseSet == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = rootView.findViewById(id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_is_buy;
      TextView tvIsBuy = rootView.findViewById(id);
      if (tvIsBuy == null) {
        break missingId;
      }

      id = R.id.tv_play_count;
      TextView tvPlayCount = rootView.findViewById(id);
      if (tvPlayCount == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_rmb_symbol;
      TextView tvRmbSymbol = rootView.findViewById(id);
      if (tvRmbSymbol == null) {
        break missingId;
      }

      id = R.id.tv_video_length;
      TextView tvVideoLength = rootView.findViewById(id);
      if (tvVideoLength == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = rootView.findViewById(id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ItemPopolarScienceCourseBinding((LinearLayout) rootView, imvCourseHead, ivCoursePic,
          llPrice, tvCommentCount, tvCourseAuthorName, tvCourseSet, tvFree, tvIsBuy, tvPlayCount,
          tvPrice, tvRmbSymbol, tvVideoLength, tvVideoTitle);
    }
    // Example: with iv_course_pic absent, the break leaves id at R.id.iv_course_pic, the remaining
    // eleven lookups are skipped, and the exception text ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
