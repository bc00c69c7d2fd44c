/*
 * Wraps the item_my_video layout: a LinearLayout root plus ten children found by id, namely a
 * CheckBox, two ShapeableImageViews, an ImageView, a TagFlowLayout, a nested LinearLayout and four
 * TextViews. inflate creates the tree and forwards it to bind. bind checks the ids one after
 * another and builds an instance only once all ten have resolved. The instance holds only
 * references, so it reflects whatever state those views have when read.
 */
package cn.zenrito.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.mine.R;
import cn.zenrito.views.lable.TagFlowLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemMyVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCheckbox;

  @NonNull
  public final ShapeableImageView imvCourseHead;

  @NonNull
  public final ShapeableImageView imvCoursePic;

  /**
   * Typed as plain ImageView, so a ShapeableImageView or any other ImageView subclass in the
   * layout also satisfies the lookup.
   */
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

  private ItemMyVideoBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbCheckbox,
      @NonNull ShapeableImageView imvCourseHead, @NonNull ShapeableImageView imvCoursePic,
      @NonNull ImageView imvMsg, @NonNull TextView imvPeopleNum, @NonNull LinearLayout llPrice,
      @NonNull TagFlowLayout tflSelectLable, @NonNull TextView tvCourseAuthorJob,
      @NonNull TextView tvCourseAuthorName, @NonNull TextView tvVideoTitle) {
    // Every field is final and set once here, so a binding cannot be pointed at a different child
    // later; a fresh bind call is needed for a new tree.
    this.rootView = rootView;
    this.cbCheckbox = cbCheckbox;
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
  public static ItemMyVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller must add it to a container if it is to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps a single path into bind.
    // attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_my_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyVideoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.cb_checkbox;
      // findViewById searches the root and its descendants. If an id occurs more than once, the
      // view it finds first is the one bound.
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

      // The root is cast to LinearLayout only after every lookup succeeded. A root of another
      // class is therefore reported as ClassCastException, not as a missing view.
      return new ItemMyVideoBinding((LinearLayout) rootView, cbCheckbox, imvCourseHead,
          imvCoursePic, imvMsg, imvPeopleNum, llPrice, tflSelectLable, tvCourseAuthorJob,
          tvCourseAuthorName, tvVideoTitle);
    }
    // Example: if imv_msg were the only absent id, the first three lookups succeed, id is left at
    // R.id.imv_msg, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
