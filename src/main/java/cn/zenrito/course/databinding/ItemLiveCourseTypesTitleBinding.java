/*
 * Binds the live course-type title item. Its FrameLayout root doubles as the slShape field, and
 * one title TextView is found beneath it. inflate builds the tree, optionally adds it to a parent
 * and passes the root to bind. bind throws an exception naming tv_title if the title is missing.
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
 * A view binding to the layout {@link R.layout#item_live_course_types_title}.
 */
public final class ItemLiveCourseTypesTitleBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout slShape;

  @NonNull
  public final TextView tvTitle;

  private ItemLiveCourseTypesTitleBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout slShape, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.slShape = slShape;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same object that slShape holds.
    return rootView;
  }

  @NonNull
  public static ItemLiveCourseTypesTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveCourseTypesTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so that bind receives the item root; the parent only lends its
    // layout params.
    View root = inflater.inflate(R.layout.item_live_course_types_title, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveCourseTypesTitleBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id still in "id".
    int id;
    missingId: {
      // slShape is the root itself, not a child, so it needs no lookup and no missing-id check; a
      // root that is not a FrameLayout throws ClassCastException.
      FrameLayout slShape = (FrameLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemLiveCourseTypesTitleBinding((FrameLayout) rootView, slShape, tvTitle);
    }
    // Reached only when tv_title is not found, the single id on which this block can break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
