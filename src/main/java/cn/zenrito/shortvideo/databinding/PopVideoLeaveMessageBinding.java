/*
 * Binds the pop_video_leave_message layout: an EditText for typing a message, two text views and a
 * nested refresh-and-list section. bind finds the three direct views by id, then finds
 * view_refresh and binds it with RefreshAndLoadMoreRecycleviewBinding, so the nested section is
 * reached through its own binding object rather than as a single view. inflate creates the layout
 * and goes through the same bind path.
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

public final class PopVideoLeaveMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtVideoLeave;

  @NonNull
  public final TextView tvCommentTitle;

  @NonNull
  public final TextView tvLeaveUpdate;

  /**
   * Holds a binding, not a View; the view found under view_refresh is the one handed to its bind.
   */
  @NonNull
  public final RefreshAndLoadMoreRecycleviewBinding viewRefresh;

  private PopVideoLeaveMessageBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtVideoLeave, @NonNull TextView tvCommentTitle,
      @NonNull TextView tvLeaveUpdate, @NonNull RefreshAndLoadMoreRecycleviewBinding viewRefresh) {
    this.rootView = rootView;
    this.edtVideoLeave = edtVideoLeave;
    this.tvCommentTitle = tvCommentTitle;
    this.tvLeaveUpdate = tvLeaveUpdate;
    this.viewRefresh = viewRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopVideoLeaveMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopVideoLeaveMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent resolves the root's layout params without attaching; addView
    // runs below only when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_video_leave_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopVideoLeaveMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edt_video_leave;
      EditText edtVideoLeave = rootView.findViewById(id);
      if (edtVideoLeave == null) {
        break missingId;
      }

      id = R.id.tv_comment_title;
      TextView tvCommentTitle = rootView.findViewById(id);
      if (tvCommentTitle == null) {
        break missingId;
      }

      id = R.id.tv_leave_update;
      TextView tvLeaveUpdate = rootView.findViewById(id);
      if (tvLeaveUpdate == null) {
        break missingId;
      }

      id = R.id.view_refresh;
      // Looked up as a plain View because only its presence is checked here; typed access comes
      // from the nested binding created next.
      View viewRefresh = rootView.findViewById(id);
      if (viewRefresh == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a non-null view; an
      // exception thrown inside it passes straight out of this method.
      RefreshAndLoadMoreRecycleviewBinding binding_viewRefresh = RefreshAndLoadMoreRecycleviewBinding.bind(viewRefresh);

      return new PopVideoLeaveMessageBinding((LinearLayout) rootView, edtVideoLeave, tvCommentTitle,
          tvLeaveUpdate, binding_viewRefresh);
    }
    // Example: if edt_video_leave exists but tv_comment_title does not, the exception names
    // tv_comment_title, and neither tv_leave_update nor view_refresh is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
