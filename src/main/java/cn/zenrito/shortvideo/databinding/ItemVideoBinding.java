/*
 * Holds direct references to the views of the item_video layout, a LinearLayout root with two
 * shaped images, one image, three text views and a TagFlowLayout. Callers get an instance through
 * inflate, which builds the layout and then calls bind, or by calling bind on an existing view
 * tree. bind looks each child up by id once, so later access is a plain field read. The fields are
 * final and set only in the private constructor, so one binding stays tied to one view tree.
 */
package cn.zenrito.shortvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.shortvideo.R;
import cn.zenrito.views.lable.TagFlowLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is non-null on a returned binding, because bind throws before reaching the
   * constructor if any lookup fails.
   */
  @NonNull
  public final ShapeableImageView imvCourseHead;

  @NonNull
  public final ShapeableImageView imvCoursePic;

  @NonNull
  public final ImageView imvMsg;

  @NonNull
  public final TextView imvPeopleNum;

  @NonNull
  public final TagFlowLayout tflSelectLable;

  @NonNull
  public final TextView tvCourseAuthorName;

  @NonNull
  public final TextView tvVideoTitle;

  private ItemVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView imvCourseHead, @NonNull ShapeableImageView imvCoursePic,
      @NonNull ImageView imvMsg, @NonNull TextView imvPeopleNum,
      @NonNull TagFlowLayout tflSelectLable, @NonNull TextView tvCourseAuthorName,
      @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.imvCourseHead = imvCourseHead;
    this.imvCoursePic = imvCoursePic;
    this.imvMsg = imvMsg;
    this.imvPeopleNum = imvPeopleNum;
    this.tflSelectLable = tflSelectLable;
    this.tvCourseAuthorName = tvCourseAuthorName;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params for the root from its XML, but attaching is
    // always false here and is done separately below, only when requested.
    View root = inflater.inflate(R.layout.item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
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

      id = R.id.tv_video_title;
      TextView tvVideoTitle = rootView.findViewById(id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast requires the layout's root to be a
      // LinearLayout, or a ClassCastException is thrown.
      return new ItemVideoBinding((LinearLayout) rootView, imvCourseHead, imvCoursePic, imvMsg,
          imvPeopleNum, tflSelectLable, tvCourseAuthorName, tvVideoTitle);
    }
    // Example: with imv_course_head present and imv_course_pic absent, id holds
    // R.id.imv_course_pic at the break, so the message ends with its name in
    // package:id/imv_course_pic form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
