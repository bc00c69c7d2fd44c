/*
 * Gives typed access to fragment_evaluation_record. bind finds imm_bar and two included layouts,
 * view_refresh and view_title, wraps each include in its own binding class, and then builds the
 * instance. Both inflate overloads end in bind. Any missing id ends in a NullPointerException that
 * names it.
 */
package cn.zenrito.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.base.databinding.CommonToolbarBinding;
import cn.zenrito.base.databinding.RefreshAndLoadMoreRecycleviewBinding;
import cn.zenrito.mine.R;

public final class FragmentEvaluationRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View immBar;

  /**
   * Binding of the included refresh-and-list layout; its inner views are reached through this
   * object.
   */
  @NonNull
  public final RefreshAndLoadMoreRecycleviewBinding viewRefresh;

  /**
   * Binding of the included toolbar layout, built last in bind.
   */
  @NonNull
  public final CommonToolbarBinding viewTitle;

  private FragmentEvaluationRecordBinding(@NonNull LinearLayout rootView, @NonNull View immBar,
      @NonNull RefreshAndLoadMoreRecycleviewBinding viewRefresh,
      @NonNull CommonToolbarBinding viewTitle) {
    this.rootView = rootView;
    this.immBar = immBar;
    this.viewRefresh = viewRefresh;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEvaluationRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEvaluationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_evaluation_record, parent, false);
    // parent must be non-null when this is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEvaluationRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.imm_bar;
      View immBar = rootView.findViewById(id);
      if (immBar == null) {
        break missingId;
      }

      id = R.id.view_refresh;
      View viewRefresh = rootView.findViewById(id);
      if (viewRefresh == null) {
        break missingId;
      }
      // The refresh binding is built before view_title is checked. If view_title is missing, this
      // object is dropped and the error names view_title, not view_refresh.
      RefreshAndLoadMoreRecycleviewBinding binding_viewRefresh = RefreshAndLoadMoreRecycleviewBinding.bind(viewRefresh);

      id = R.id.view_title;
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      CommonToolbarBinding binding_viewTitle = CommonToolbarBinding.bind(viewTitle);

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown here.
      return new FragmentEvaluationRecordBinding((LinearLayout) rootView, immBar,
          binding_viewRefresh, binding_viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
