/*
 * Gives typed access to the views of the item_search_live_course layout, whose root is a
 * LinearLayout. A caller either inflates the layout through one of the inflate methods or passes
 * an already inflated view to bind. Both paths end in bind, which finds each of the nine child
 * views by id and builds the holder only when all of them are present. The fields are final, so an
 * instance stays tied to the view tree it was built from.
 */
package cn.zenrito.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.search.R;
import cn.zenrito.views.lable.TagFlowLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemSearchLiveCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView imvCourseHead;

  @NonNull
  public final ShapeableImageView imvCoursePic;

  @NonNull
  public final ImageView imvMsg;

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
  public final TextView tvVideoTitle;

  private ItemSearchLiveCourseBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView imvCourseHead, @NonNull ShapeableImageView imvCoursePic,
      @NonNull ImageView imvMsg, @NonNull TextView imvPeopleNum, @NonNull LinearLayout llPrice,
      @NonNull TagFlowLayout tflSelectLable, @NonNull TextView tvCourseAuthorJob,
      @NonNull TextView tvCourseAuthorName, @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.imvCourseHead = imvCourseHead;
    this.imvCoursePic = imvCoursePic;
    this.imvMsg = imvMsg;
    this.imvPeopleNum = imvPeopleNum;
    this.llPrice = llPrice;
    this.tflSelectLable = tflSelectLable;
    this.tvCourseAuthorJob = tvCourseAuthorJob;
    this.tvCourseAuthorName = tvCourseAuthorName;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchLiveCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params are applied to the root and the view is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchLiveCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root instead of the
    // parent, while a non-null parent still supplies layout params. Attaching then happens through
    // addView. If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_search_live_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchLiveCourseBinding bind(@NonNull View rootView) {
    // id always holds the id tried last. When a lookup fails, the break leaves the labeled block
    // with id still naming the missing view, which the error message below then reports.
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

      id = R.id.imv_msg;
      ImageView imvMsg = rootView.findViewById(id);
      if (imvMsg == null) {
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

      id = R.id.tv_video_title;
      TextView tvVideoTitle = rootView.findViewById(id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException here, even after every child was found.
      return new ItemSearchLiveCourseBinding((LinearLayout) rootView, imvCourseHead, imvCoursePic,
          imvMsg, imvPeopleNum, llPrice, tflSelectLable, tvCourseAuthorJob, tvCourseAuthorName,
          tvVideoTitle);
    }
    // getResourceName turns the numeric id into its full resource name. For example, if imv_msg is
    // absent, the exception names that entry instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
