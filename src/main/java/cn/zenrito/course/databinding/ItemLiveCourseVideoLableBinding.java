/*
 * Binds the video-label item, whose layout is a single TextView root with no children to look up,
 * so the binding holds only that root. inflate adds the root to a parent on request and then binds
 * it.
 */
package cn.zenrito.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.course.R;

/**
 * A view binding to the layout {@link R.layout#item_live_course_video_lable}.
 */
public final class ItemLiveCourseVideoLableBinding implements ViewBinding {

  @NonNull
  private final TextView rootView;

  private ItemLiveCourseVideoLableBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveCourseVideoLableBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveCourseVideoLableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the TextView itself, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.item_live_course_video_lable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveCourseVideoLableBinding bind(@NonNull View rootView) {
    // There is no child lookup that could fail, so this check is the only guard against a null
    // view; it throws a NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a TextView.
    return new ItemLiveCourseVideoLableBinding((TextView) rootView);
  }
}
