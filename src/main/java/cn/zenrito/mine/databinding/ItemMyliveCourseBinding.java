/*
 * Wraps the item_mylive_course layout: a LinearLayout root with ten children found by id, namely a
 * CheckBox, two ShapeableImageViews, a nested LinearLayout, a TagFlowLayout and five TextViews.
 * inflate builds the tree and passes it to bind. bind resolves the ids in sequence and constructs
 * the binding once all are present. Callers reach each child through the public final fields and
 * the top view through getRoot.
 */
package cn.zenrito.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.mine.R;
import cn.zenrito.views.lable.TagFlowLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemMyliveCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCheckbox;

  @NonNull
  public final ShapeableImageView imvCourseHead;

  @NonNull
  public final ShapeableImageView imvCoursePic;

  /**
   * Bound as a TextView, so a view of another class under imv_visit_num fails the cast during bind
   * rather than reaching the missing-view path.
   */
  @NonNull
  public final TextView imvVisitNum;

  @NonNull
  public final LinearLayout llLiveing;

  @NonNull
  public final TagFlowLayout tflSelectLable;

  @NonNull
  public final TextView tvCourseAuthorName;

  @NonNull
  public final TextView tvLiveingTime;

  @NonNull
  public final TextView tvLivingStatus;

  @NonNull
  public final TextView tvVideoTitle;

  private ItemMyliveCourseBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbCheckbox,
      @NonNull ShapeableImageView imvCourseHead, @NonNull ShapeableImageView imvCoursePic,
      @NonNull TextView imvVisitNum, @NonNull LinearLayout llLiveing,
      @NonNull TagFlowLayout tflSelectLable, @NonNull TextView tvCourseAuthorName,
      @NonNull TextView tvLiveingTime, @NonNull TextView tvLivingStatus,
      @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.cbCheckbox = cbCheckbox;
    this.imvCourseHead = imvCourseHead;
    this.imvCoursePic = imvCoursePic;
    this.imvVisitNum = imvVisitNum;
    this.llLiveing = llLiveing;
    this.tflSelectLable = tflSelectLable;
    this.tvCourseAuthorName = tvCourseAuthorName;
    this.tvLiveingTime = tvLiveingTime;
    this.tvLivingStatus = tvLivingStatus;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyliveCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root without layout params from a parent; the caller adds it to a container
    // when needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyliveCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the root is added below only on request.
    // attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_mylive_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyliveCourseBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.cb_checkbox;
      // findViewById searches the root and its descendants, and its generic result is cast to
      // CheckBox at this assignment.
      CheckBox cbCheckbox = rootView.findViewById(id);
      if (cbCheckbox == null) {
        break missingId;
      }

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

      id = R.id.imv_visit_num;
      TextView imvVisitNum = rootView.findViewById(id);
      if (imvVisitNum == null) {
        break missingId;
      }

      id = R.id.ll_liveing;
      LinearLayout llLiveing = rootView.findViewById(id);
      if (llLiveing == null) {
        break missingId;
      }

      id = R.id.tfl_select_lable;
      TagFlowLayout tflSelectLable = rootView.findViewById(id);
      if (tflSelectLable == null) {
        break missingId;
      }

      id = R.id.tv_course_author_name;
      TextView tvCourseAuthorName = rootView.findViewById(id);
      if (tvCourseAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_liveing_time;
      TextView tvLiveingTime = rootView.findViewById(id);
      if (tvLiveingTime == null) {
        break missingId;
      }

      id = R.id.tv_living_status;
      TextView tvLivingStatus = rootView.findViewById(id);
      if (tvLivingStatus == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = rootView.findViewById(id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // The root is cast only after all ten ids resolved. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemMyliveCourseBinding((LinearLayout) rootView, cbCheckbox, imvCourseHead,
          imvCoursePic, imvVisitNum, llLiveing, tflSelectLable, tvCourseAuthorName, tvLiveingTime,
          tvLivingStatus, tvVideoTitle);
    }
    // Example: if cb_checkbox is absent, the very first lookup breaks. id stays at
    // R.id.cb_checkbox, and none of the other nine ids are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
