/*
 * Wraps the root LinearLayout of fragment_search_result_list together with a nested binding for
 * its included refresh-and-load-more view. Callers get an instance from inflate, which builds the
 * view tree and passes it to bind, or they call bind directly on an existing tree. bind resolves
 * the single child id and fails fast with a NullPointerException naming the missing id.
 */
package cn.zenrito.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import cn.zenrito.base.databinding.RefreshAndLoadMoreRecycleviewBinding;
import cn.zenrito.search.R;

public final class FragmentSearchResultListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RefreshAndLoadMoreRecycleviewBinding viewRefresh;

  private FragmentSearchResultListBinding(LinearLayout rootView,
      RefreshAndLoadMoreRecycleviewBinding viewRefresh) {
    this.rootView = rootView;
    this.viewRefresh = viewRefresh;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentSearchResultListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSearchResultListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use the parent's layout params
    // without adding the view; attaching is done separately below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_result_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSearchResultListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.view_refresh;
      View viewRefresh = rootView.findViewById(id);
      if (viewRefresh == null) {
        break missingId;
      }
      RefreshAndLoadMoreRecycleviewBinding binding_viewRefresh = RefreshAndLoadMoreRecycleviewBinding.bind(viewRefresh);

      return new FragmentSearchResultListBinding((LinearLayout) rootView, binding_viewRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
