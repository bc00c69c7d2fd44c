/*
 * Gives typed access to a LinearLayout screen holding a SmartRefreshLayout, a RecyclerView and a
 * nested empty-state view. inflate passes the root to bind, which finds each child by id and wraps
 * view_empty in its own CommonEmptyBinding. The result is built only when all three children
 * exist. The first missing id ends in a NullPointerException that names it.
 */
package cn.zenrito.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.base.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LoadmoreRecycleviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCategory;

  /**
   * Holds the binding for the nested view_empty, not the view itself; reach the view through this
   * binding.
   */
  @NonNull
  public final CommonEmptyBinding viewEmpty;

  private LoadmoreRecycleviewBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvCategory,
      @NonNull CommonEmptyBinding viewEmpty) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvCategory = rvCategory;
    this.viewEmpty = viewEmpty;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadmoreRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadmoreRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters only. attachToParent true makes the next step call
    // addView on it, so that parent must be non-null.
    View root = inflater.inflate(R.layout.loadmore_recycleview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadmoreRecycleviewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_category;
      RecyclerView rvCategory = rootView.findViewById(id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.view_empty;
      // view_empty is looked up as a plain View because it is handed on whole to
      // CommonEmptyBinding.bind rather than stored.
      View viewEmpty = rootView.findViewById(id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a found view.
      CommonEmptyBinding binding_viewEmpty = CommonEmptyBinding.bind(viewEmpty);

      return new LoadmoreRecycleviewBinding((LinearLayout) rootView, refreshLayout, rvCategory,
          binding_viewEmpty);
    }
    // id holds the id whose lookup failed, because each assignment comes just before its
    // findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
