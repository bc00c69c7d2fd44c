/*
 * Binds the item_purchase_class layout, the largest here: a LinearLayout root with thirteen
 * required child views, among them a CheckBox, two ShapeableImageViews, a TagFlowLayout and a
 * nested LinearLayout. inflate creates the tree and sends it to bind. bind can also be used on an
 * already inflated view. It checks each id in turn and returns a complete instance only when all
 * thirteen are present. Otherwise it throws a NullPointerException that names the first id found
 * missing.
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

public final class ItemPurchaseClassBinding implements ViewBinding {
  /**
   * Private; getRoot hands it out with the LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCheckbox;

  @NonNull
  public final ShapeableImageView imvCourseHead;

  @NonNull
  public final ShapeableImageView imvCoursePic;

  @NonNull
  public final TextView imvPeopleNum;

  /**
   * A nested LinearLayout separate from the root; it is found by id like the other children.
   */
  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TagFlowLayout tflSelectLable;

  @NonNull
  public final TextView tvCourseAuthorJob;

  @NonNull
  public final TextView tvCourseAuthorName;

  @NonNull
  public final TextView tvCourseGather;

  @NonNull
  public final TextView tvCourseSet;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvVideoLength;

  @NonNull
  public final TextView tvVideoTitle;

  /**
   * Parameter order matters: bind passes the thirteen views positionally, and swapping two
   * TextView arguments would still compile but put the wrong view in a field.
   */
  private ItemPurchaseClassBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbCheckbox,
      @NonNull ShapeableImageView imvCourseHead, @NonNull ShapeableImageView imvCoursePic,
      @NonNull TextView imvPeopleNum, @NonNull LinearLayout llPrice,
      @NonNull TagFlowLayout tflSelectLable, @NonNull TextView tvCourseAuthorJob,
      @NonNull TextView tvCourseAuthorName, @NonNull TextView tvCourseGather,
      @NonNull TextView tvCourseSet, @NonNull TextView tvPrice, @NonNull TextView tvVideoLength,
      @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.cbCheckbox = cbCheckbox;
    this.imvCourseHead = imvCourseHead;
    this.imvCoursePic = imvCoursePic;
    this.imvPeopleNum = imvPeopleNum;
    this.llPrice = llPrice;
    this.tflSelectLable = tflSelectLable;
    this.tvCourseAuthorJob = tvCourseAuthorJob;
    this.tvCourseAuthorName = tvCourseAuthorName;
    this.tvCourseGather = tvCourseGather;
    this.tvCourseSet = tvCourseSet;
    this.tvPrice = tvPrice;
    this.tvVideoLength = tvVideoLength;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseClassBinding inflate(@NonNull LayoutInflater inflater) {
    // The root's XML layout_* attributes are dropped when no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_purchase_class, parent, false);
    // Precondition: attachToParent true requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseClassBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    // The thirteen lookups run from cb_checkbox through tv_video_title in this order, so with
    // several ids absent the earliest in the sequence is the one named.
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

      id = R.id.tv_course_gather;
      TextView tvCourseGather = rootView.findViewById(id);
      if (tvCourseGather == null) {
        break missingId;
      }

      id = R.id.tv_course_set;
      TextView tvCourseSet = rootView.findViewById(id);
      if (tvCourseSet == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_video_length;
      TextView tvVideoLength = rootView.findViewById(id);
      if (tvVideoLength == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = rootView.findViewById(id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when all thirteen
      // children were found.
      return new ItemPurchaseClassBinding((LinearLayout) rootView, cbCheckbox, imvCourseHead,
          imvCoursePic, imvPeopleNum, llPrice, tflSelectLable, tvCourseAuthorJob,
          tvCourseAuthorName, tvCourseGather, tvCourseSet, tvPrice, tvVideoLength, tvVideoTitle);
    }
    // id is the value last assigned before the break, e.g. R.id.tv_price when only that lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the package:id/entry name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
