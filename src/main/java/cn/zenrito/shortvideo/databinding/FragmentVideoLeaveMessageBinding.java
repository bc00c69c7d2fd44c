/*
 * View binding for fragment_video_leave_message: a LinearLayout root with an EditText, a TextView,
 * a bare View and two included layouts, each wrapped in its own binding class. bind resolves views
 * in a fixed order and builds each included binding as soon as its container is found. As a result
 * the refresh list is bound before the toolbar is even looked up. A missing required id ends in a
 * NullPointerException naming it.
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

import cn.zenrito.base.databinding.CommonRightIconAndIconToolbarBinding;
import cn.zenrito.base.databinding.RefreshAndLoadMoreRecycleviewBinding;
import cn.zenrito.shortvideo.R;

public final class FragmentVideoLeaveMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtVideoLeave;

  @NonNull
  public final View immBar;

  @NonNull
  public final TextView tvLeaveUpdate;

  /**
   * Binding of the included refresh-and-load-more layout, whose inner views are resolved by
   * RefreshAndLoadMoreRecycleviewBinding.bind.
   */
  @NonNull
  public final RefreshAndLoadMoreRecycleviewBinding viewRefresh;

  /**
   * Toolbar wrapper of type CommonRightIconAndIconToolbarBinding, not the CommonToolbarBinding
   * used by the other screens in this package.
   */
  @NonNull
  public final CommonRightIconAndIconToolbarBinding viewTitle;

  private FragmentVideoLeaveMessageBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtVideoLeave, @NonNull View immBar, @NonNull TextView tvLeaveUpdate,
      @NonNull RefreshAndLoadMoreRecycleviewBinding viewRefresh,
      @NonNull CommonRightIconAndIconToolbarBinding viewTitle) {
    this.rootView = rootView;
    this.edtVideoLeave = edtVideoLeave;
    this.immBar = immBar;
    this.tvLeaveUpdate = tvLeaveUpdate;
    this.viewRefresh = viewRefresh;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoLeaveMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoLeaveMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds to parent by hand; a true attachToParent requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_video_leave_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoLeaveMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if edt_video_leave and imm_bar exist but tv_leave_update does not, the block is
    // left with id equal to R.id.tv_leave_update.
    missingId: {
      id = R.id.edt_video_leave;
      EditText edtVideoLeave = (EditText) rootView.findViewById(id);
      if (edtVideoLeave == null) {
        break missingId;
      }

      id = R.id.imm_bar;
      View immBar = rootView.findViewById(id);
      if (immBar == null) {
        break missingId;
      }

      id = R.id.tv_leave_update;
      TextView tvLeaveUpdate = (TextView) rootView.findViewById(id);
      if (tvLeaveUpdate == null) {
        break missingId;
      }

      id = R.id.view_refresh;
      View viewRefresh = rootView.findViewById(id);
      if (viewRefresh == null) {
        break missingId;
      }
      // Built before view_title is checked, so if this inner bind throws, the toolbar lookup never
      // runs.
      RefreshAndLoadMoreRecycleviewBinding binding_viewRefresh = RefreshAndLoadMoreRecycleviewBinding.bind(viewRefresh);

      id = R.id.view_title;
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      CommonRightIconAndIconToolbarBinding binding_viewTitle = CommonRightIconAndIconToolbarBinding.bind(viewTitle);

      // Requires the layout root to be a LinearLayout for the cast to succeed.
      return new FragmentVideoLeaveMessageBinding((LinearLayout) rootView, edtVideoLeave, immBar,
          tvLeaveUpdate, binding_viewRefresh, binding_viewTitle);
    }
    // Turns the saved id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
