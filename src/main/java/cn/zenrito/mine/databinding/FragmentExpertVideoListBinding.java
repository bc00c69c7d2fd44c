/*
 * Gives typed access to fragment_expert_video_list. Its one required child is the included
 * view_recycleview layout, held as a RefreshAndLoadMoreRecycleviewBinding. inflate hands its root
 * to bind, which throws a NullPointerException naming the id if that child is missing.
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

public final class FragmentExpertVideoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The include is exposed as a binding, so its list and refresh views are reached through this
   * field.
   */
  @NonNull
  public final RefreshAndLoadMoreRecycleviewBinding viewRecycleview;

  private FragmentExpertVideoListBinding(@NonNull LinearLayout rootView,
      @NonNull RefreshAndLoadMoreRecycleviewBinding viewRecycleview) {
    this.rootView = rootView;
    this.viewRecycleview = viewRecycleview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpertVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpertVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the view is added to a non-null parent below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_expert_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpertVideoListBinding bind(@NonNull View rootView) {
    // id is set before the lookup so the code after the labeled block can report which view was
    // absent; the return skips that code.
    int id;
    missingId: {
      id = R.id.view_recycleview;
      View viewRecycleview = rootView.findViewById(id);
      if (viewRecycleview == null) {
        break missingId;
      }
      RefreshAndLoadMoreRecycleviewBinding binding_viewRecycleview = RefreshAndLoadMoreRecycleviewBinding.bind(viewRecycleview);

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentExpertVideoListBinding((LinearLayout) rootView, binding_viewRecycleview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
