/*
 * Binds the like/collect list item layout, a LinearLayout holding course images, author name and
 * job text, a TagFlowLayout of labels, a price row and several icon and text views. inflate builds
 * the tree detached and optionally adds it to a parent, then bind resolves all eleven children by
 * id in a fixed order. A single missing id aborts the whole bind with a NullPointerException
 * naming it, so a partly filled binding is never returned. Holders of the binding read the public
 * final fields directly and get the same view instances for the life of the object.
 */
package cn.zenrito.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.mine.R;
import cn.zenrito.views.lable.TagFlowLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemLikeCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView imvCourseHead;

  @NonNull
  public final ShapeableImageView imvCoursePic;

  @NonNull
  public final ImageView imvMsg;

  /**
   * This field is typed TextView, so the view under imv_people_num must be a TextView or a
   * subclass.
   */
  @NonNull
  public final TextView imvPeopleNum;

  @NonNull
  public final ImageView imvSelect;

  @NonNull
  public final LinearLayout llPrice;

  /**
   * The label container is the project's TagFlowLayout, so the layout must declare that class or a
   * subclass under tfl_select_lable.
   */
  @NonNull
  public final TagFlowLayout tflSelectLable;

  @NonNull
  public final TextView tvCourseAuthorJob;

  @NonNull
  public final TextView tvCourseAuthorName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvVideoTitle;

  /**
   * Receives views that bind has already checked to be non-null; being private, it is reached only
   * through bind.
   */
  private ItemLikeCollectBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView imvCourseHead, @NonNull ShapeableImageView imvCoursePic,
      @NonNull ImageView imvMsg, @NonNull TextView imvPeopleNum, @NonNull ImageView imvSelect,
      @NonNull LinearLayout llPrice, @NonNull TagFlowLayout tflSelectLable,
      @NonNull TextView tvCourseAuthorJob, @NonNull TextView tvCourseAuthorName,
      @NonNull TextView tvPrice, @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.imvCourseHead = imvCourseHead;
    this.imvCoursePic = imvCoursePic;
    this.imvMsg = imvMsg;
    this.imvPeopleNum = imvPeopleNum;
    this.imvSelect = imvSelect;
    this.llPrice = llPrice;
    this.tflSelectLable = tflSelectLable;
    this.tvCourseAuthorJob = tvCourseAuthorJob;
    this.tvCourseAuthorName = tvCourseAuthorName;
    this.tvPrice = tvPrice;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLikeCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLikeCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached only by addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_like_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLikeCollectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order only matters for the error: if both imv_course_pic and tv_price are missing,
      // id stops at imv_course_pic, the earlier lookup.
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
      // findViewById takes its type from the assignment, so a view of another class under this id
      // fails with ClassCastException rather than the missing-view error.
      TextView imvPeopleNum = rootView.findViewById(id);
      if (imvPeopleNum == null) {
        break missingId;
      }

      id = R.id.imv_select;
      ImageView imvSelect = rootView.findViewById(id);
      if (imvSelect == null) {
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

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = rootView.findViewById(id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root itself is cast to LinearLayout.
      return new ItemLikeCollectBinding((LinearLayout) rootView, imvCourseHead, imvCoursePic,
          imvMsg, imvPeopleNum, imvSelect, llPrice, tflSelectLable, tvCourseAuthorJob,
          tvCourseAuthorName, tvPrice, tvVideoTitle);
    }
    // Converts the id left by the failed step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
