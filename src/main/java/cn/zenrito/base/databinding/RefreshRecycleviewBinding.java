/*
 * Gives typed access to a FrameLayout screen with a SmartRefreshLayout, a RecyclerView and a
 * nested empty-state view. inflate inflates the layout and passes the root to bind. bind finds
 * refreshLayout, rv_store_list and view_empty in that order and wraps view_empty in a
 * CommonEmptyBinding. The first child not found stops the search with a NullPointerException
 * naming its id.
 */
package cn.zenrito.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.base.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshRecycleviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvStoreList;

  /**
   * Keeps the binding built from the view_empty view; the view itself is reached through it.
   */
  @NonNull
  public final CommonEmptyBinding viewEmpty;

  private RefreshRecycleviewBinding(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvStoreList,
      @NonNull CommonEmptyBinding viewEmpty) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvStoreList = rvStoreList;
    this.viewEmpty = viewEmpty;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent sets layout parameters only. With attachToParent true, the parent is required,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.refresh_recycleview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshRecycleviewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // The check order fixes which id is reported. When both refreshLayout and rv_store_list are
      // absent, the message names refreshLayout.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_store_list;
      RecyclerView rvStoreList = rootView.findViewById(id);
      if (rvStoreList == null) {
        break missingId;
      }

      id = R.id.view_empty;
      View viewEmpty = rootView.findViewById(id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Called only on a non-null view, after the check just above.
      CommonEmptyBinding binding_viewEmpty = CommonEmptyBinding.bind(viewEmpty);

      // The root is cast to FrameLayout only now, so a mismatched root type shows up as
      // ClassCastException after every child was found.
      return new RefreshRecycleviewBinding((FrameLayout) rootView, refreshLayout, rvStoreList,
          binding_viewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
