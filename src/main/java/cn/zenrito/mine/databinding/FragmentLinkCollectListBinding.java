/*
 * Binds the link collect list fragment layout, whose only required child is an included
 * refresh-and-load-more list under view_refresh. inflate produces the layout's root, and bind
 * wraps that child in its own binding. bind throws with the resource name if the child is missing.
 */
package cn.zenrito.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.base.databinding.RefreshAndLoadMoreRecycleviewBinding;
import cn.zenrito.mine.R;

public final class FragmentLinkCollectListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RefreshAndLoadMoreRecycleviewBinding viewRefresh;

  private FragmentLinkCollectListBinding(@NonNull LinearLayout rootView,
      @NonNull RefreshAndLoadMoreRecycleviewBinding viewRefresh) {
    this.rootView = rootView;
    this.viewRefresh = viewRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLinkCollectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLinkCollectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params while the root stays unattached. A true attachToParent
    // adds the root explicitly and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_link_collect_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLinkCollectListBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the missing view.
    int id;
    // With a single required id, a break can only report view_refresh, through getResourceName on
    // that id.
    missingId: {
      id = R.id.view_refresh;
      View viewRefresh = rootView.findViewById(id);
      if (viewRefresh == null) {
        break missingId;
      }
      RefreshAndLoadMoreRecycleviewBinding binding_viewRefresh = RefreshAndLoadMoreRecycleviewBinding.bind(viewRefresh);

      // The cast requires the inflated root to be a LinearLayout.
      return new FragmentLinkCollectListBinding((LinearLayout) rootView, binding_viewRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
