/*
 * Binds the course search bar. Three children, two LinearLayouts and a TextView, are found by id
 * under a LinearLayout root. inflate creates the tree, optionally adds it to a parent, then calls
 * bind. bind checks the ids in order and throws on the first missing one, naming its resource.
 */
package cn.zenrito.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.course.R;

/**
 * A view binding to the layout {@link R.layout#view_course_search}.
 */
public final class ViewCourseSearchBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBarRightMore;

  @NonNull
  public final LinearLayout llVideoSearch;

  @NonNull
  public final TextView tvBarRightMore;

  private ViewCourseSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBarRightMore, @NonNull LinearLayout llVideoSearch,
      @NonNull TextView tvBarRightMore) {
    this.rootView = rootView;
    this.llBarRightMore = llBarRightMore;
    this.llVideoSearch = llVideoSearch;
    this.tvBarRightMore = tvBarRightMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received.
    return rootView;
  }

  @NonNull
  public static ViewCourseSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCourseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always receives the search bar root rather than the
    // parent.
    View root = inflater.inflate(R.layout.view_course_search, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCourseSearchBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id still in "id".
    int id;
    // Only a missing view leaves this block; success returns from inside it.
    missingId: {
      id = R.id.ll_bar_right_more;
      // Matches the id at any depth under the root.
      LinearLayout llBarRightMore = rootView.findViewById(id);
      if (llBarRightMore == null) {
        break missingId;
      }

      id = R.id.ll_video_search;
      LinearLayout llVideoSearch = rootView.findViewById(id);
      if (llVideoSearch == null) {
        break missingId;
      }

      id = R.id.tv_bar_right_more;
      TextView tvBarRightMore = rootView.findViewById(id);
      if (tvBarRightMore == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; another type throws ClassCastException.
      return new ViewCourseSearchBinding((LinearLayout) rootView, llBarRightMore, llVideoSearch,
          tvBarRightMore);
    }
    // Example: if tv_bar_right_more alone is missing, the first two lookups succeed and the
    // message names tv_bar_right_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
