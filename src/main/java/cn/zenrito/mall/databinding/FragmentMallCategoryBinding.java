/*
 * Binds the fragment_mall_category layout: a SmartRefreshLayout root holding a RecyclerView and an
 * included empty view. bind casts the root, looks up the two ids beneath it, wraps the empty view
 * in CommonEmptyBinding and builds the instance. inflate builds the tree from the layout first and
 * then calls bind.
 */
package cn.zenrito.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.base.databinding.CommonEmptyBinding;
import cn.zenrito.mall.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** View binding class for {@link R.layout#fragment_mall_category} */
public final class FragmentMallCategoryBinding implements ViewBinding {

  @NonNull private final SmartRefreshLayout rootView;

  /** {@link R.id#refreshLayout} */
  @NonNull public final SmartRefreshLayout refreshLayout;

  /** {@link R.id#rv_mall_category} */
  @NonNull public final RecyclerView rvMallCategory;

  /** {@link R.id#view_empty} */
  @NonNull public final CommonEmptyBinding viewEmpty;

  /**
   * rootView and refreshLayout both receive the root from bind, so they always refer to the same
   * view.
   */
  private FragmentMallCategoryBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvMallCategory,
      @NonNull CommonEmptyBinding viewEmpty) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvMallCategory = rvMallCategory;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMallCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMallCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params; addView performs any attach before bind
    // runs.
    View root = inflater.inflate(R.layout.fragment_mall_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMallCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root fills the refreshLayout field directly, with no lookup or null check. The cast
      // throws ClassCastException if the root is not a SmartRefreshLayout.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.rv_mall_category;
      RecyclerView rvMallCategory = (RecyclerView) rootView.findViewById(id);
      if (rvMallCategory == null) {
        break missingId;
      }

      id = R.id.view_empty;
      // Found as a plain View, then replaced by the binding that CommonEmptyBinding.bind returns
      // for it.
      View viewEmpty = rootView.findViewById(id);
      if (viewEmpty == null) {
        break missingId;
      }
      CommonEmptyBinding binding_viewEmpty = CommonEmptyBinding.bind(viewEmpty);

      return new FragmentMallCategoryBinding((SmartRefreshLayout) rootView, refreshLayout,
          rvMallCategory, binding_viewEmpty);
    }
    // id holds whichever of the two lookups failed. rv_mall_category is checked first, so if both
    // are absent, only rv_mall_category is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
