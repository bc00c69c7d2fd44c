/*
 * Gives typed access to fragment_history_list, whose root is a FrameLayout. Its one required child
 * is the included view_list layout, exposed as a RefreshAndLoadMoreRecycleviewBinding. Both
 * inflate overloads end in bind, which throws a NullPointerException naming view_list if it is
 * absent.
 */
package cn.zenrito.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.base.databinding.RefreshAndLoadMoreRecycleviewBinding;
import cn.zenrito.mine.R;

public final class FragmentHistoryListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The include's views are reached through this binding rather than held directly.
   */
  @NonNull
  public final RefreshAndLoadMoreRecycleviewBinding viewList;

  private FragmentHistoryListBinding(@NonNull FrameLayout rootView,
      @NonNull RefreshAndLoadMoreRecycleviewBinding viewList) {
    this.rootView = rootView;
    this.viewList = viewList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. When attachToParent is true, the code below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.view_list;
      View viewList = rootView.findViewById(id);
      if (viewList == null) {
        break missingId;
      }
      RefreshAndLoadMoreRecycleviewBinding binding_viewList = RefreshAndLoadMoreRecycleviewBinding.bind(viewList);

      // The cast requires the layout root to be a FrameLayout; otherwise ClassCastException is
      // thrown.
      return new FragmentHistoryListBinding((FrameLayout) rootView, binding_viewList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
