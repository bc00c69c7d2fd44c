/*
 * Wraps the item_my_course layout: a LinearLayout root with thirteen children found by id, namely
 * a CheckBox, two ShapeableImageViews, a TagFlowLayout, a nested LinearLayout and eight TextViews.
 * inflate turns the layout into views and passes the root to bind. bind resolves each id in a
 * fixed order and hands them all to the private constructor. Callers read the public final fields
 * directly and use getRoot for the top view. Only references are stored, so one binding stays tied
 * to one inflated tree.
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

public final class ItemMyCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCheckbox;

  @NonNull
  public final ShapeableImageView imvCourseHead;

  @NonNull
  public final ShapeableImageView imvCoursePic;

  /**
   * Bound as a TextView, so only TextView calls apply to it. A view of another class under this id
   * fails the cast during bind.
   */
  @NonNull
  public final TextView imvPeopleNum;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TagFlowLayout tflSelectLable;

  @NonNull
  public final TextView tvCourseAuthorJob;

  @NonNull
  public final TextView tvCourseAuthorName;

  @NonNull
  public final TextView tvCourseGather;

  @NonNull
  public final TextView tvCourseSet;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvVideoLength;

  @NonNull
  public final TextView tvVideoTitle;

  private ItemMyCourseBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbCheckbox,
      @NonNull ShapeableImageView imvCourseHead, @NonNull ShapeableImageView imvCoursePic,
      @NonNull TextView imvPeopleNum, @NonNull LinearLayout llPrice,
      @NonNull TagFlowLayout tflSelectLable, @NonNull TextView tvCourseAuthorJob,
      @NonNull TextView tvCourseAuthorName, @NonNull TextView tvCourseGather,
      @NonNull TextView tvCourseSet, @NonNull TextView tvPrice, @NonNull TextView tvVideoLength,
      @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.cbCheckbox = cbCheckbox;
    this.imvCourseHead = imvCourseHead;
    this.imvCoursePic = imvCoursePic;
    this.imvPeopleNum = imvPeopleNum;
    this.llPrice = llPrice;
    this.tflSelectLable = tflSelectLable;
    this.tvCourseAuthorJob = tvCourseAuthorJob;
    this.tvCourseAuthorName = tvCourseAuthorName;
    this.tvCourseGather = tvCourseGather;
    this.tvCourseSet = tvCourseSet;
    this.tvPrice = tvPrice;
    this.tvVideoLength = tvVideoLength;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so layout_
    // attributes on the layout's root are not applied. The three-argument overload with a real
    // parent avoids that.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here and attaching is done by hand below, so the same root reaches
    // bind whatever the flag. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_my_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCourseBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.cb_checkbox;
      // findViewById's generic return is cast to CheckBox at this assignment. A view of another
      // class with this id throws ClassCastException instead of taking the missing-view path.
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

      id = R.id.imv_people_num;
      TextView imvPeopleNum = rootView.findViewById(id);
      if (imvPeopleNum == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = rootView.findViewById(id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tfl_select_lable;
      TagFlowLayout tflSelectLable = rootView.findViewById(id);
      if (tflSelectLable == null) {
        break missingId;
      }

      id = R.id.tv_course_author_job;
      TextView tvCourseAuthorJob = rootView.findViewById(id);
      if (tvCourseAuthorJob == null) {
        break missingId;
      }

      id = R.id.tv_course_author_name;
      TextView tvCourseAuthorName = rootView.findViewById(id);
      if (tvCourseAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_course_gather;
      TextView tvCourseGather = rootView.findViewById(id);
      if (tvCourseGather == null) {
        break missingId;
      }

      id = R.id.tv_course_set;
      TextView tvCourseSet = rootView.findViewById(id);
      if (tvCourseSet == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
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

      return new ItemMyCourseBinding((LinearLayout) rootView, cbCheckbox, imvCourseHead,
          imvCoursePic, imvPeopleNum, llPrice, tflSelectLable, tvCourseAuthorJob, tvCourseAuthorName,
          tvCourseGather, tvCourseSet, tvPrice, tvVideoLength, tvVideoTitle);
    }
    // Reached only through a break, with id naming the first absent view in lookup order. For
    // example, if both ll_price and tv_price were absent, only ll_price is reported, because the
    // search stops at the fifth lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name from getResourceName rather than the raw integer id,
    // so it shows which layout id failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
