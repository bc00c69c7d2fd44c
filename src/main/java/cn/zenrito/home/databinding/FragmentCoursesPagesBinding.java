/*
 * Wraps the views of the fragment_courses_pages layout so callers reach them through typed fields
 * instead of repeated lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind looks up a TextView and an included layout by id, wraps the included one in its own
 * binding, and throws a NullPointerException naming the first id it cannot find. The LinearLayout
 * root is kept private and returned by getRoot.
 */
package cn.zenrito.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.base.databinding.RefreshAndLoadMoreRecycleviewBinding;
import cn.zenrito.home.R;

public final class FragmentCoursesPagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final RefreshAndLoadMoreRecycleviewBinding viewRefresh;

  private FragmentCoursesPagesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvStartTime, @NonNull RefreshAndLoadMoreRecycleviewBinding viewRefresh) {
    this.rootView = rootView;
    this.tvStartTime = tvStartTime;
    this.viewRefresh = viewRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoursesPagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoursesPagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params. Attaching is left to the addView below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_courses_pages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoursesPagesBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves the failing id behind; if
    // tv_start_time exists but view_refresh does not, the message names view_refresh.
    missingId: {
      id = R.id.tv_start_time;
      TextView tvStartTime = (TextView) rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.view_refresh;
      View viewRefresh = rootView.findViewById(id);
      if (viewRefresh == null) {
        break missingId;
      }
      RefreshAndLoadMoreRecycleviewBinding binding_viewRefresh = RefreshAndLoadMoreRecycleviewBinding.bind(viewRefresh);

      return new FragmentCoursesPagesBinding((LinearLayout) rootView, tvStartTime,
          binding_viewRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
