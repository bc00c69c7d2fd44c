/*
 * Wraps the item_mylive_class layout: a LinearLayout root and thirteen children found by id,
 * namely two ShapeableImageViews, two LinearLayouts, a TagFlowLayout and eight TextViews. inflate
 * makes the tree and passes its root to bind. bind resolves every id in turn and constructs the
 * binding only when none is absent. Unlike ItemMyCourseBinding and ItemMyVideoBinding, no CheckBox
 * is looked up here, so a layout without cb_checkbox still binds.
 */
package cn.zenrito.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.mine.R;
import cn.zenrito.views.lable.TagFlowLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemMyliveClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * imvClassIsbay, imvLiveClassPrice and imvLiveVisitNum are all bound as TextView, so text calls,
   * not image calls, apply to them.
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

  /**
   * Held as a container: changing its visibility shows or hides its whole subtree, including
   * children that have no field of their own.
   */
  @NonNull
  public final LinearLayout llLivePay;

  @NonNull
  public final LinearLayout llLiveing;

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
   * Reached only from bind once all thirteen lookups succeeded. Adding a field here means adding a
   * matching lookup there, in the same order as the arguments.
   */
  private ItemMyliveClassBinding(@NonNull LinearLayout rootView, @NonNull TextView imvClassIsbay,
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
    return rootView;
  }

  @NonNull
  public static ItemMyliveClassBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means layout_ attributes on the layout's root are not turned into layout
    // params. The result is also not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyliveClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, and attaching happens below only when asked.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mylive_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyliveClassBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.imv_class_isbay;
      // First lookup in the chain. A root lacking all of these ids reports imv_class_isbay, since
      // the search stops at the first absence.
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

      // The LinearLayout cast of the root runs only here, after all ids were found. A root of
      // another class therefore throws ClassCastException, not the missing-view error.
      return new ItemMyliveClassBinding((LinearLayout) rootView, imvClassIsbay, imvCourseHead,
          imvCoursePic, imvLiveClassPrice, imvLiveVisitNum, llLivePay, llLiveing, tflSelectLable,
          tvCourseAuthorName, tvExpertJob, tvLiveingTime, tvLivingStatus, tvVideoTitle);
    }
    // Example: for a layout lacking both tv_expert_job and tv_video_title, nine lookups pass and
    // the tenth breaks. id stays at tv_expert_job, and tv_video_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
