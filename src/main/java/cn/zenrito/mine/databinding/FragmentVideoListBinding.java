/*
 * Binds the fragment_video_list layout, whose one required child is an included layout at
 * view_recycleview. inflate creates the tree and calls bind; bind finds the include root, wraps it
 * in a RefreshAndLoadMoreRecycleviewBinding, and stores it together with the root. Both fields are
 * final.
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

/**
 * @see #inflate(LayoutInflater) Use the inflate(...) static method to get an instance of this class.
 * @see #bind(View) Use the bind(...) static method to get an instance of this class.
 */
public final class FragmentVideoListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to LinearLayout, so the root must be of
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the included layout rather than the include's view; its children are reached
   * through this object.
   */
  @NonNull
  public final RefreshAndLoadMoreRecycleviewBinding viewRecycleview;

  private FragmentVideoListBinding(@NonNull LinearLayout rootView,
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
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned, not the parent. Attaching happens
    // manually when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoListBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block and reports its resource name.
    int id;
    // With a single lookup, a break here always leaves id equal to view_recycleview.
    missingId: {
      id = R.id.view_recycleview;
      View viewRecycleview = rootView.findViewById(id);
      if (viewRecycleview == null) {
        break missingId;
      }
      // Runs only after the include root was found, and passes that subtree to the nested
      // binding's bind.
      RefreshAndLoadMoreRecycleviewBinding binding_viewRecycleview = RefreshAndLoadMoreRecycleviewBinding.bind(viewRecycleview);

      return new FragmentVideoListBinding((LinearLayout) rootView, binding_viewRecycleview);
    }
    // Turns the numeric ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
