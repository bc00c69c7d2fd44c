/*
 * Binds the item_live_class layout: bind finds thirteen child views under a LinearLayout root and
 * hands them to the private constructor. Both inflate overloads delegate to bind. If any lookup
 * fails, no binding is created and a NullPointerException names the missing ID. Fields are final
 * and public, so callers read views directly and can never reassign them.
 */
package cn.zenrito.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.live.R;
import cn.zenrito.views.lable.TagFlowLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemLiveClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
   * bind assigns the view found under tfl_select_lable to this custom type. A layout that uses a
   * different class under that ID throws ClassCastException during bind.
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
   * Callable only from bind, which passes views in exactly this parameter order. Several
   * parameters are TextViews, so a swap would compile and silently bind the wrong widget.
   */
  private ItemLiveClassBinding(@NonNull LinearLayout rootView, @NonNull TextView imvClassIsbay,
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

  /**
   * Delegates with a null parent and no attaching, so the returned root has no parent layout
   * parameters.
   */
  @NonNull
  public static ItemLiveClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, only supplies layout parameters during inflation, because attachToRoot
   * is false. When attachToParent is true, parent must be non-null, since the root is then added
   * with addView.
   */
  @NonNull
  public static ItemLiveClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveClassBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in a fixed order and the block exits at the first failure. If both ll_live_pay
    // and tv_video_title were missing, only ll_live_pay is reported, because id still holds
    // R.id.ll_live_pay when the break happens.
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

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemLiveClassBinding((LinearLayout) rootView, imvClassIsbay, imvCourseHead,
          imvCoursePic, imvLiveClassPrice, imvLiveVisitNum, llLivePay, llLiveing, tflSelectLable,
          tvCourseAuthorName, tvExpertJob, tvLiveingTime, tvLivingStatus, tvVideoTitle);
    }
    // Resolves the failing ID to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
