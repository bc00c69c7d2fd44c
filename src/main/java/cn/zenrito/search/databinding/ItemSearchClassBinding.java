/*
 * Binds the item_search_class layout, a LinearLayout root with ten required children: two
 * ShapeableImageViews, a LinearLayout exposed as llPrice, a TagFlowLayout and six TextViews. bind
 * checks them in the order the fields are declared, and inflate always goes through bind, so a
 * successful inflate leaves every public field non-null. Any absent id stops the checks with a
 * NullPointerException naming it, which surfaces wherever inflate was called.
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

public final class ItemSearchClassBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ShapeableImageView imvCourseHead;

  public final ShapeableImageView imvCoursePic;

  public final LinearLayout llPrice;

  public final TagFlowLayout tflSelectLable;

  public final TextView tvClassPrice;

  public final TextView tvCourseAuthorJob;

  public final TextView tvCourseAuthorName;

  public final TextView tvCourseGather;

  public final TextView tvIsbuy;

  public final TextView tvVideoTitle;

  private ItemSearchClassBinding(LinearLayout rootView, ShapeableImageView imvCourseHead,
      ShapeableImageView imvCoursePic, LinearLayout llPrice, TagFlowLayout tflSelectLable,
      TextView tvClassPrice, TextView tvCourseAuthorJob, TextView tvCourseAuthorName,
      TextView tvCourseGather, TextView tvIsbuy, TextView tvVideoTitle) {
    this.rootView = rootView;
    this.imvCourseHead = imvCourseHead;
    this.imvCoursePic = imvCoursePic;
    this.llPrice = llPrice;
    this.tflSelectLable = tflSelectLable;
    this.tvClassPrice = tvClassPrice;
    this.tvCourseAuthorJob = tvCourseAuthorJob;
    this.tvCourseAuthorName = tvCourseAuthorName;
    this.tvCourseGather = tvCourseGather;
    this.tvIsbuy = tvIsbuy;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemSearchClassBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, adding the returned root to a parent is left to the caller; with
   * true, addView appends it after the parent's existing children.
   */
  public static ItemSearchClassBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView is read only through findViewById and getResources; findViewById also tests rootView
   * itself, so a root carrying one of these ids would be returned for that id.
   */
  public static ItemSearchClassBinding bind(View rootView) {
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

      id = R.id.tv_class_price;
      TextView tvClassPrice = rootView.findViewById(id);
      if (tvClassPrice == null) {
        break missingId;
      }

      id = R.id.tv_course_author_job;
      TextView tvCourseAuthorJob = rootView.findViewById(id);
      if (tvCourseAuthorJob == null) {
        break missingId;
      }

      // The ids are checked in alphabetical order, matching field order, so tv_course_author_job
      // comes before tv_course_author_name; this decides which id the error reports when both are
      // absent.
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

      id = R.id.tv_isbuy;
      TextView tvIsbuy = rootView.findViewById(id);
      if (tvIsbuy == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = rootView.findViewById(id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      return new ItemSearchClassBinding((LinearLayout) rootView, imvCourseHead, imvCoursePic,
          llPrice, tflSelectLable, tvClassPrice, tvCourseAuthorJob, tvCourseAuthorName,
          tvCourseGather, tvIsbuy, tvVideoTitle);
    }
    // For example, if only tv_isbuy is absent, the first eight lookups succeed, the ninth breaks
    // out, and getResourceName(id) yields the tv_isbuy resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
