/*
 * Inflates or wraps the fragment_live_statistics layout and exposes imm_bar, the rv_statistics
 * RecyclerView, and the included toolbar as a CommonToolbarBinding. bind checks those three ids in
 * order and throws on the first one not found beneath the root, naming it.
 */
package cn.zenrito.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.base.databinding.CommonToolbarBinding;
import cn.zenrito.live.R;

public final class FragmentLiveStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View immBar;

  @NonNull
  public final RecyclerView rvStatistics;

  /**
   * Nested binding for the included toolbar, built in bind from the found view.
   */
  @NonNull
  public final CommonToolbarBinding viewTitle;

  private FragmentLiveStatisticsBinding(@NonNull LinearLayout rootView, @NonNull View immBar,
      @NonNull RecyclerView rvStatistics, @NonNull CommonToolbarBinding viewTitle) {
    this.rootView = rootView;
    this.immBar = immBar;
    this.rvStatistics = rvStatistics;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but attaching waits for the check below.
    View root = inflater.inflate(R.layout.fragment_live_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveStatisticsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If rv_statistics is missing, this lookup succeeds, the next one breaks with id set to
      // rv_statistics, and view_title is never looked up.
      id = R.id.imm_bar;
      View immBar = rootView.findViewById(id);
      if (immBar == null) {
        break missingId;
      }

      id = R.id.rv_statistics;
      RecyclerView rvStatistics = rootView.findViewById(id);
      if (rvStatistics == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      // The toolbar binding runs its own lookups and may throw its own exception.
      CommonToolbarBinding binding_viewTitle = CommonToolbarBinding.bind(viewTitle);

      return new FragmentLiveStatisticsBinding((LinearLayout) rootView, immBar, rvStatistics,
          binding_viewTitle);
    }
    // Reached only via a break; turns id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
