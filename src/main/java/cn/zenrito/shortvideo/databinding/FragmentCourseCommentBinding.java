/*
 * Gives typed access to the course comment fragment layout: an edit box, a text view and an
 * included refresh list layout, each found by id under a LinearLayout root. inflate builds the
 * view tree and passes it to bind. bind either returns a holder with all three references set or
 * throws, naming the first id it could not find.
 */
package cn.zenrito.shortvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.base.databinding.RefreshAndLoadMoreRecycleviewBinding;
import cn.zenrito.shortvideo.R;

public final class FragmentCourseCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtVideoLeave;

  @NonNull
  public final TextView tvLeaveUpdate;

  /**
   * Binding of the included refresh list layout, so its inner views are reached through this field
   * rather than by id.
   */
  @NonNull
  public final RefreshAndLoadMoreRecycleviewBinding viewRefresh;

  private FragmentCourseCommentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtVideoLeave, @NonNull TextView tvLeaveUpdate,
      @NonNull RefreshAndLoadMoreRecycleviewBinding viewRefresh) {
    this.rootView = rootView;
    this.edtVideoLeave = edtVideoLeave;
    this.tvLeaveUpdate = tvLeaveUpdate;
    this.viewRefresh = viewRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens below, so bind sees
    // the same tree either way.
    View root = inflater.inflate(R.layout.fragment_course_comment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first miss; if tv_leave_update is absent, id ends as
    // R.id.tv_leave_update and the exception names it.
    missingId: {
      id = R.id.edt_video_leave;
      EditText edtVideoLeave = rootView.findViewById(id);
      if (edtVideoLeave == null) {
        break missingId;
      }

      id = R.id.tv_leave_update;
      TextView tvLeaveUpdate = rootView.findViewById(id);
      if (tvLeaveUpdate == null) {
        break missingId;
      }

      id = R.id.view_refresh;
      // The include is looked up as a plain View, because only its root is needed to build the
      // nested binding.
      View viewRefresh = rootView.findViewById(id);
      if (viewRefresh == null) {
        break missingId;
      }
      // Wraps the include's root in its own binding, which resolves the included layout's views.
      RefreshAndLoadMoreRecycleviewBinding binding_viewRefresh = RefreshAndLoadMoreRecycleviewBinding.bind(viewRefresh);

      // The cast needs the layout root to be a LinearLayout.
      return new FragmentCourseCommentBinding((LinearLayout) rootView, edtVideoLeave, tvLeaveUpdate,
          binding_viewRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
