/*
 * Binds the item_search_live layout, a LinearLayout root with nine required children: two
 * ShapeableImageViews, a LinearLayout llLiveing, a TagFlowLayout and five TextViews. It shares
 * imv_course_head, imv_course_pic, tfl_select_lable, tv_course_author_name and tv_video_title with
 * the class and live-class item bindings. It resolves them against its own root, so each binding
 * sees only views inside the tree it wraps.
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

public final class ItemSearchLiveBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ShapeableImageView imvCourseHead;

  public final ShapeableImageView imvCoursePic;

  public final TextView imvVisitNum;

  public final LinearLayout llLiveing;

  public final TagFlowLayout tflSelectLable;

  public final TextView tvCourseAuthorName;

  public final TextView tvLiveingTime;

  public final TextView tvLivingStatus;

  public final TextView tvVideoTitle;

  private ItemSearchLiveBinding(LinearLayout rootView, ShapeableImageView imvCourseHead,
      ShapeableImageView imvCoursePic, TextView imvVisitNum, LinearLayout llLiveing,
      TagFlowLayout tflSelectLable, TextView tvCourseAuthorName, TextView tvLiveingTime,
      TextView tvLivingStatus, TextView tvVideoTitle) {
    this.rootView = rootView;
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
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no layout params to apply, so root-level layout attributes of
   * item_search_live are dropped; the three-argument form with a parent keeps them.
   */
  public static ItemSearchLiveBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSearchLiveBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in alphabetical id order, and each success overwrites id before the next lookup,
   * so id is meaningful only after a break, where it holds the failing id.
   */
  public static ItemSearchLiveBinding bind(View rootView) {
    int id;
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

      // Arguments are passed in constructor order; five are TextViews, so reordering them would
      // compile yet bind the wrong widgets.
      return new ItemSearchLiveBinding((LinearLayout) rootView, imvCourseHead, imvCoursePic,
          imvVisitNum, llLiveing, tflSelectLable, tvCourseAuthorName, tvLiveingTime, tvLivingStatus,
          tvVideoTitle);
    }
    // Reaching here means one of the nine lookups returned null; for example, with tv_liveing_time
    // missing, the first six lookups succeed and the message names tv_liveing_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
