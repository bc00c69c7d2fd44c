/*
 * Binds the item_live_isbuy_class layout. It holds the same child set as ItemLiveClassBinding plus
 * a CheckBox, fourteen views in all, under a LinearLayout root. Both inflate overloads end in
 * bind. bind looks up each ID in order and creates an instance only if all of them resolve;
 * otherwise it throws a NullPointerException that carries the resource name of the first missing
 * ID.
 */
package cn.zenrito.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.live.R;
import cn.zenrito.views.lable.TagFlowLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemLiveIsbuyClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCheckbox;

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
   * The view found under tfl_select_lable is cast to this custom type when assigned in bind, so a
   * different view class at that ID fails with a ClassCastException.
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
   * Private, so every instance has passed bind's lookups. Arguments must arrive in this exact
   * order; TextView parameters are interchangeable to the compiler.
   */
  private ItemLiveIsbuyClassBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbCheckbox,
      @NonNull TextView imvClassIsbay, @NonNull ShapeableImageView imvCourseHead,
      @NonNull ShapeableImageView imvCoursePic, @NonNull TextView imvLiveClassPrice,
      @NonNull TextView imvLiveVisitNum, @NonNull LinearLayout llLivePay,
      @NonNull LinearLayout llLiveing, @NonNull TagFlowLayout tflSelectLable,
      @NonNull TextView tvCourseAuthorName, @NonNull TextView tvExpertJob,
      @NonNull TextView tvLiveingTime, @NonNull TextView tvLivingStatus,
      @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.cbCheckbox = cbCheckbox;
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
   * Inflates with no parent and leaves the root detached, without parent layout parameters.
   */
  @NonNull
  public static ItemLiveIsbuyClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Because attachToRoot is false, inflate returns the layout's own root, which bind can cast.
   * Attaching is then done by hand, which requires a non-null parent.
   */
  @NonNull
  public static ItemLiveIsbuyClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_isbuy_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveIsbuyClassBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // cb_checkbox is checked first. If it is missing, id is still R.id.cb_checkbox at the break
    // and none of the other thirteen lookups run. In general, the message names the earliest
    // missing ID in this order.
    missingId: {
      id = R.id.cb_checkbox;
      CheckBox cbCheckbox = rootView.findViewById(id);
      if (cbCheckbox == null) {
        break missingId;
      }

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

      // Reached only with all fourteen views found. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ItemLiveIsbuyClassBinding((LinearLayout) rootView, cbCheckbox, imvClassIsbay,
          imvCourseHead, imvCoursePic, imvLiveClassPrice, imvLiveVisitNum, llLivePay, llLiveing,
          tflSelectLable, tvCourseAuthorName, tvExpertJob, tvLiveingTime, tvLivingStatus,
          tvVideoTitle);
    }
    // getResourceName runs only on this failure path and turns the numeric ID into a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
