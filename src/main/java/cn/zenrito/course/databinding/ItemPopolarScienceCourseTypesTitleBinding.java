/*
 * Binds the popular-science course-type title item. Its FrameLayout root also serves as the
 * slShape field, and the title TextView beneath it is looked up by id. inflate builds the tree,
 * optionally adds it to a parent, and hands the root to bind. bind throws an exception naming
 * tv_title when that view is missing.
 */
package cn.zenrito.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.course.R;

/**
 * A view binding to the layout {@link R.layout#item_popolar_science_course_types_title}.
 */
public final class ItemPopolarScienceCourseTypesTitleBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout slShape;

  @NonNull
  public final TextView tvTitle;

  private ItemPopolarScienceCourseTypesTitleBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout slShape, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.slShape = slShape;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // rootView and slShape refer to the same FrameLayout.
    return rootView;
  }

  @NonNull
  public static ItemPopolarScienceCourseTypesTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopolarScienceCourseTypesTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment so the returned view is the item root; any parent only provides
    // layout params.
    View root = inflater.inflate(R.layout.item_popolar_science_course_types_title, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopolarScienceCourseTypesTitleBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id still in "id".
    int id;
    missingId: {
      // The root is taken as slShape directly, so it has no lookup that can fail; a root of
      // another type throws ClassCastException.
      FrameLayout slShape = (FrameLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both the root argument and slShape receive the same FrameLayout.
      return new ItemPopolarScienceCourseTypesTitleBinding((FrameLayout) rootView, slShape,
          tvTitle);
    }
    // Runs only when tv_title is absent, since that is the block's single break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
