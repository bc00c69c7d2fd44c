/*
 * Binds the item_live_class layout, a LinearLayout root with thirteen required children: two
 * ShapeableImageViews, eight TextViews, two LinearLayouts and a TagFlowLayout. inflate creates the
 * tree from R.layout.item_live_class and hands it to bind, which walks the ids one after another
 * and records each id before its lookup. The first null ends the labeled block, and the shared id
 * then names that view in the thrown message. The constructor is called only when all thirteen
 * lookups succeed.
 */
package cn.zenrito.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.zenrito.search.R;
import cn.zenrito.views.lable.TagFlowLayout;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Fields are public final and set once in the private constructor, so a binding keeps referring to
 * the exact view objects bind found in its tree.
 */
public final class ItemLiveClassBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * imvClassIsbay, imvLiveClassPrice and imvLiveVisitNum are TextViews despite their prefix; their
   * lookups assign to TextView, so the layout must declare a TextView or a subclass under those
   * ids.
   */
  public final TextView imvClassIsbay;

  public final ShapeableImageView imvCourseHead;

  public final ShapeableImageView imvCoursePic;

  public final TextView imvLiveClassPrice;

  public final TextView imvLiveVisitNum;

  public final LinearLayout llLivePay;

  public final LinearLayout llLiveing;

  public final TagFlowLayout tflSelectLable;

  public final TextView tvCourseAuthorName;

  public final TextView tvExpertJob;

  public final TextView tvLiveingTime;

  public final TextView tvLivingStatus;

  public final TextView tvVideoTitle;

  private ItemLiveClassBinding(LinearLayout rootView, TextView imvClassIsbay,
      ShapeableImageView imvCourseHead, ShapeableImageView imvCoursePic,
      TextView imvLiveClassPrice, TextView imvLiveVisitNum, LinearLayout llLivePay,
      LinearLayout llLiveing, TagFlowLayout tflSelectLable, TextView tvCourseAuthorName,
      TextView tvExpertJob, TextView tvLiveingTime, TextView tvLivingStatus,
      TextView tvVideoTitle) {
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
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemLiveClassBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemLiveClassBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById result is cast to the declared local type when assigned, so a view found
   * under the right id but of an incompatible class throws ClassCastException instead of the
   * NullPointerException used for absent ids.
   */
  public static ItemLiveClassBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.imv_class_isbay;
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

      // Arguments follow the constructor's parameter order; eight of them are TextViews, so
      // swapping two would still compile but would bind the wrong widgets to the public fields.
      return new ItemLiveClassBinding((LinearLayout) rootView, imvClassIsbay, imvCourseHead,
          imvCoursePic, imvLiveClassPrice, imvLiveVisitNum, llLivePay, llLiveing, tflSelectLable,
          tvCourseAuthorName, tvExpertJob, tvLiveingTime, tvLivingStatus, tvVideoTitle);
    }
    // Reached only by a break, so id is the first of the thirteen ids whose lookup returned null;
    // for example, with ll_live_pay and tv_video_title both absent, the message names ll_live_pay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
