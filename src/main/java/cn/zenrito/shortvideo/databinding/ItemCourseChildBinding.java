/*
 * Binds the item_course_child layout: a LinearLayout root with an avatar ShapeableImageView and
 * two TextViews. inflate builds the tree, optionally adds it to a parent, and hands the root to
 * bind. bind resolves the three children in a fixed order and stops at the first one that is
 * absent. The constructor is private, so bind is the only way to get an instance, and every field
 * is non-null once one exists.
 */
package cn.zenrito.shortvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.shortvideo.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCourseChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView imvChildHead;

  @NonNull
  public final TextView tvChildSet;

  @NonNull
  public final TextView tvCourseName;

  private ItemCourseChildBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView imvChildHead, @NonNull TextView tvChildSet,
      @NonNull TextView tvCourseName) {
    this.rootView = rootView;
    this.imvChildHead = imvChildHead;
    this.tvChildSet = tvChildSet;
    this.tvCourseName = tvCourseName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseChildBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order: imv_child_head, then tv_child_set, then tv_course_name. If both
    // text views are absent, id still equals tv_child_set at the break, so only that ID appears in
    // the exception message.
    missingId: {
      id = R.id.imv_child_head;
      ShapeableImageView imvChildHead = rootView.findViewById(id);
      if (imvChildHead == null) {
        break missingId;
      }

      id = R.id.tv_child_set;
      TextView tvChildSet = rootView.findViewById(id);
      if (tvChildSet == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root. A different root type throws ClassCastException even
      // though all three children were found.
      return new ItemCourseChildBinding((LinearLayout) rootView, imvChildHead, tvChildSet,
          tvCourseName);
    }
    // getResourceName turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
