/*
 * Keeps direct references to the views of the item_live_recom layout so an adapter or screen can
 * fill them without searching the tree again. Both inflate overloads build the hierarchy from that
 * layout and pass its root to bind. bind can also be called on a view that was inflated elsewhere.
 * It finds ten child views by id and throws a NullPointerException naming the first id it cannot
 * find. Otherwise it wraps the root and the ten children in one instance whose fields never
 * change, and getRoot returns that LinearLayout root.
 */
package cn.zenrito.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.home.R;
import cn.zenrito.views.lable.TagFlowLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemLiveRecomBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which narrows the interface's View
   * return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the view instance that lives in the tree, so setting text or images on
   * it changes what is shown; the constructor sets each field once.
   */
  @NonNull
  public final CheckBox cbCheckbox;

  @NonNull
  public final ShapeableImageView imvCourseHead;

  @NonNull
  public final ShapeableImageView imvCoursePic;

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

  /**
   * Private, so instances come only from bind, after it has found every argument.
   */
  private ItemLiveRecomBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbCheckbox,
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
  public static ItemLiveRecomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater does not build layout params from the root's layout_*
    // attributes, so the root gets default params when it is later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveRecomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here in every case; when a parent is given it only supplies layout
    // params for the root, and attaching happens separately below.
    View root = inflater.inflate(R.layout.item_live_recom, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, otherwise addView throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveRecomBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    // The lookups run in a fixed order, so if several views are absent only the earliest in this
    // sequence is reported; findViewById also tests rootView itself and, for a repeated id,
    // returns the first match in a depth-first walk.
    missingId: {
      id = R.id.cb_checkbox;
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

      // This cast throws ClassCastException if the root is not a LinearLayout, for example when
      // bind is given some other view that happens to contain all these ids.
      return new ItemLiveRecomBinding((LinearLayout) rootView, cbCheckbox, imvCourseHead,
          imvCoursePic, imvVisitNum, llLiveing, tflSelectLable, tvCourseAuthorName, tvLiveingTime,
          tvLivingStatus, tvVideoTitle);
    }
    // getResourceName turns the int id into package:id/entry form, so a missing tv_video_title
    // gives a message ending in id/tv_video_title; it throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
