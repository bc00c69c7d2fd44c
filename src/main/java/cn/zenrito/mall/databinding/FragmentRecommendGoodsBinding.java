/*
 * Binds the fragment_recommend_goods layout, a LinearLayout root holding one included layout that
 * is exposed as a nested binding. inflate creates the tree and calls bind, which needs only the
 * view_refresh id; if that view is absent, bind throws a NullPointerException naming it.
 */
package cn.zenrito.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.base.databinding.RefreshAndLoadMoreRecycleviewBinding;
import cn.zenrito.mall.R;

public final class FragmentRecommendGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The included layout's binding, not a View; use viewRefresh.getRoot() to reach its root.
   */
  @NonNull
  public final RefreshAndLoadMoreRecycleviewBinding viewRefresh;

  private FragmentRecommendGoodsBinding(@NonNull LinearLayout rootView,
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
  public static FragmentRecommendGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recommend_goods, parent, false);
    if (attachToParent) {
      // Attached by hand after inflation; a true attachToParent with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendGoodsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.view_refresh;
      View viewRefresh = rootView.findViewById(id);
      if (viewRefresh == null) {
        break missingId;
      }
      // Binding the include hands its own internal lookups to
      // RefreshAndLoadMoreRecycleviewBinding.bind.
      RefreshAndLoadMoreRecycleviewBinding binding_viewRefresh = RefreshAndLoadMoreRecycleviewBinding.bind(viewRefresh);

      // The cast expects a LinearLayout root and throws ClassCastException otherwise.
      return new FragmentRecommendGoodsBinding((LinearLayout) rootView, binding_viewRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
