/*
 * Binds the item_course_recommend layout: a LinearLayout root with two ShapeableImageViews, a
 * TagFlowLayout and six TextViews. inflate builds the tree and passes it to bind. bind looks up
 * the nine children in order and builds the holder only if all are present. The first absent child
 * ends the lookup and produces a NullPointerException naming that child's resource ID. The
 * TagFlowLayout comes from the app's own views package, so the layout must declare that exact
 * class under tfl_select_lable for the typed assignment to hold.
 */
package cn.zenrito.shortvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.shortvideo.R;
import cn.zenrito.views.lable.TagFlowLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCourseRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView imvCourseHead;

  @NonNull
  public final ShapeableImageView imvCoursePic;

  @NonNull
  public final TagFlowLayout tflSelectLable;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvCourseAuthorName;

  @NonNull
  public final TextView tvCourseSet;

  @NonNull
  public final TextView tvPlayCount;

  @NonNull
  public final TextView tvVideoLength;

  @NonNull
  public final TextView tvVideoTitle;

  private ItemCourseRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView imvCourseHead, @NonNull ShapeableImageView imvCoursePic,
      @NonNull TagFlowLayout tflSelectLable, @NonNull TextView tvCommentCount,
      @NonNull TextView tvCourseAuthorName, @NonNull TextView tvCourseSet,
      @NonNull TextView tvPlayCount, @NonNull TextView tvVideoLength,
      @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.imvCourseHead = imvCourseHead;
    this.imvCoursePic = imvCoursePic;
    this.tflSelectLable = tflSelectLable;
    this.tvCommentCount = tvCommentCount;
    this.tvCourseAuthorName = tvCourseAuthorName;
    this.tvCourseSet = tvCourseSet;
    this.tvPlayCount = tvPlayCount;
    this.tvVideoLength = tvVideoLength;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters at inflation time. Adding to it happens
    // through addView when attachToParent is true, and that call needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_course_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before the lookup, so whichever lookup fails leaves its own ID for the
    // error message after the block.
    missingId: {
      id = R.id.imv_course_head;
      ShapeableImageView imvCourseHead = rootView.findViewById(id);
      if (imvCourseHead == null) {
        break missingId;
      }

      id = R.id.imv_course_pic;
      ShapeableImageView imvCoursePic = rootView.findViewById(id);
      if (imvCoursePic == null) {
        break missingId;
      }

      // The typed assignment depends on the view under this ID being a TagFlowLayout. If the
      // layout declares another type there, the lookup fails with ClassCastException, not the
      // missing-view exception.
      id = R.id.tfl_select_lable;
      TagFlowLayout tflSelectLable = rootView.findViewById(id);
      if (tflSelectLable == null) {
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

      id = R.id.tv_play_count;
      TextView tvPlayCount = rootView.findViewById(id);
      if (tvPlayCount == null) {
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

      // Runs only after all nine lookups have returned non-null views. The argument order must
      // match the constructor's parameter order, because five adjacent parameters share the
      // TextView type and a swap would still compile.
      return new ItemCourseRecommendBinding((LinearLayout) rootView, imvCourseHead, imvCoursePic,
          tflSelectLable, tvCommentCount, tvCourseAuthorName, tvCourseSet, tvPlayCount,
          tvVideoLength, tvVideoTitle);
    }
    // Resolves the failing numeric ID to its resource name. For example, with tv_play_count absent
    // the message ends in that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
