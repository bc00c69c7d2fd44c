/*
 * Holds direct references to the views of one live-course list item, so callers fill them without
 * repeating lookups. inflate builds the item from its layout, optionally adds it to a parent, then
 * hands the root to bind. bind finds each of thirteen children by id under that root, in a fixed
 * order. It stops at the first absent child and throws an exception naming that child's resource.
 * The root, cast to LinearLayout, stays private and is reachable only through getRoot.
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
import cn.zenrito.views.lable.TagFlowLayout;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * A view binding to the layout {@link R.layout#item_live_course}.
 */
public final class ItemLiveCourseBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a TextView despite its prefix, as do imvLiveClassPrice and imvLiveVisitNum.
   */
  @NonNull
  public final TextView imvClassIsbay;

  @NonNull
  public final ShapeableImageView imvCourseHead;

  @NonNull
  public final ShapeableImageView imvCoursePic;

  @NonNull
  public final TextView imvLiveClassPrice;

  @NonNull
  public final TextView imvLiveVisitNum;

  @NonNull
  public final LinearLayout llLivePay;

  @NonNull
  public final LinearLayout llLiveing;

  /**
   * TagFlowLayout from the project's views package; only the reference is stored here.
   */
  @NonNull
  public final TagFlowLayout tflSelectLable;

  @NonNull
  public final TextView tvCourseAuthorName;

  @NonNull
  public final TextView tvExpertJob;

  @NonNull
  public final TextView tvLiveingTime;

  @NonNull
  public final TextView tvLivingStatus;

  @NonNull
  public final TextView tvVideoTitle;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ItemLiveCourseBinding(@NonNull LinearLayout rootView, @NonNull TextView imvClassIsbay,
      @NonNull ShapeableImageView imvCourseHead, @NonNull ShapeableImageView imvCoursePic,
      @NonNull TextView imvLiveClassPrice, @NonNull TextView imvLiveVisitNum,
      @NonNull LinearLayout llLivePay, @NonNull LinearLayout llLiveing,
      @NonNull TagFlowLayout tflSelectLable, @NonNull TextView tvCourseAuthorName,
      @NonNull TextView tvExpertJob, @NonNull TextView tvLiveingTime,
      @NonNull TextView tvLivingStatus, @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.imvClassIsbay = imvClassIsbay;
    this.imvCourseHead = imvCourseHead;
    this.imvCoursePic = imvCoursePic;
    this.imvLiveClassPrice = imvLiveClassPrice;
    this.imvLiveVisitNum = imvLiveVisitNum;
    this.llLivePay = llLivePay;
    this.llLiveing = llLiveing;
    this.tflSelectLable = tflSelectLable;
    this.tvCourseAuthorName = tvCourseAuthorName;
    this.tvExpertJob = tvExpertJob;
    this.tvLiveingTime = tvLiveingTime;
    this.tvLivingStatus = tvLivingStatus;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received.
    return rootView;
  }

  @NonNull
  public static ItemLiveCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item is inflated standalone and not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the call returns the item root
    // rather than the parent. The parent only supplies layout params, and attachment is done by
    // addView below.
    View root = inflater.inflate(R.layout.item_live_course, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveCourseBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id still in "id".
    int id;
    // On full success the block returns from inside, so the statements after it run only when a
    // view is missing.
    missingId: {
      id = R.id.imv_class_isbay;
      // findViewById searches the root and all its descendants, so the view may sit at any depth
      // below the root.
      TextView imvClassIsbay = rootView.findViewById(id);
      if (imvClassIsbay == null) {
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

      id = R.id.imv_live_class_price;
      TextView imvLiveClassPrice = rootView.findViewById(id);
      if (imvLiveClassPrice == null) {
        break missingId;
      }

      id = R.id.imv_live_visit_num;
      TextView imvLiveVisitNum = rootView.findViewById(id);
      if (imvLiveVisitNum == null) {
        break missingId;
      }

      id = R.id.ll_live_pay;
      LinearLayout llLivePay = rootView.findViewById(id);
      if (llLivePay == null) {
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

      id = R.id.tv_expert_job;
      TextView tvExpertJob = rootView.findViewById(id);
      if (tvExpertJob == null) {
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

      // The cast requires that bind was given the layout's top-level LinearLayout; a root of
      // another type throws ClassCastException here.
      return new ItemLiveCourseBinding((LinearLayout) rootView, imvClassIsbay, imvCourseHead,
          imvCoursePic, imvLiveClassPrice, imvLiveVisitNum, llLivePay, llLiveing, tflSelectLable,
          tvCourseAuthorName, tvExpertJob, tvLiveingTime, tvLivingStatus, tvVideoTitle);
    }
    // Example: if tv_expert_job is absent, id still holds R.id.tv_expert_job, the lookups after it
    // never run, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
