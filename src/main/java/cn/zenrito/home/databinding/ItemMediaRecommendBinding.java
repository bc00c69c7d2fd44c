/*
 * Binds the item_media_recommend layout: it finds eight child views under a LinearLayout root and
 * keeps them in final fields. Callers either inflate the layout through one of the two inflate
 * overloads or hand an existing view to bind. Both paths end in bind. bind returns a complete
 * instance or throws a NullPointerException naming the first id it could not resolve, so a
 * returned binding never has a null field.
 */
package cn.zenrito.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.home.R;
import cn.zenrito.views.lable.TagFlowLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemMediaRecommendBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; this is the same view that bind received, not a copy.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView imvCourseHead;

  @NonNull
  public final ShapeableImageView imvCoursePic;

  /**
   * Declared as a plain ImageView, while the head and picture fields are ShapeableImageView, so
   * each id's expected widget class differs and must match the layout.
   */
  @NonNull
  public final ImageView imvMsg;

  @NonNull
  public final TextView imvPeopleNum;

  @NonNull
  public final TagFlowLayout tflSelectLable;

  @NonNull
  public final TextView tvCourseAuthorJob;

  @NonNull
  public final TextView tvCourseAuthorName;

  @NonNull
  public final TextView tvVideoTitle;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ItemMediaRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView imvCourseHead, @NonNull ShapeableImageView imvCoursePic,
      @NonNull ImageView imvMsg, @NonNull TextView imvPeopleNum,
      @NonNull TagFlowLayout tflSelectLable, @NonNull TextView tvCourseAuthorJob,
      @NonNull TextView tvCourseAuthorName, @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.imvCourseHead = imvCourseHead;
    this.imvCoursePic = imvCoursePic;
    this.imvMsg = imvMsg;
    this.imvPeopleNum = imvPeopleNum;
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
  public static ItemMediaRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout_* attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, is used only to create matching layout params, because
    // attachToRoot is false; attaching happens separately below.
    View root = inflater.inflate(R.layout.item_media_recommend, parent, false);
    // If attachToParent is true with a null parent, addView throws a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaRecommendBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    // findViewById's generic result is cast to each local's declared type, so a widget of another
    // class under one of these ids fails with ClassCastException rather than the missing-view
    // error.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemMediaRecommendBinding((LinearLayout) rootView, imvCourseHead, imvCoursePic,
          imvMsg, imvPeopleNum, tflSelectLable, tvCourseAuthorJob, tvCourseAuthorName, tvVideoTitle);
    }
    // Runs only after a break; id still holds the resource that failed, e.g. R.id.imv_msg if that
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
