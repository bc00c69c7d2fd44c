/*
 * Binds the refresh_and_load_more_slide_recyclerview layout: a FrameLayout root containing a
 * SmartRefreshLayout, a SlideRecyclerView and the view_empty child, which is wrapped in its own
 * CommonEmptyBinding. inflate builds the tree and calls bind. bind looks up recyclerview,
 * refreshLayout and view_empty in that order, then binds the children of view_empty through
 * CommonEmptyBinding.bind. A missing ID among these three ends in a NullPointerException naming
 * it.
 */
package cn.zenrito.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.base.databinding.CommonEmptyBinding;
import cn.zenrito.mine.R;
import cn.zenrito.views.recycleview.SlideRecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshAndLoadMoreSlideRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRefreshLayout;

  @NonNull
  public final SlideRecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CommonEmptyBinding viewEmpty;

  private RefreshAndLoadMoreSlideRecyclerviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRefreshLayout, @NonNull SlideRecyclerView recyclerview,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull CommonEmptyBinding viewEmpty) {
    this.rootView = rootView;
    this.flRefreshLayout = flRefreshLayout;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshAndLoadMoreSlideRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshAndLoadMoreSlideRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.refresh_and_load_more_slide_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshAndLoadMoreSlideRecyclerviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // flRefreshLayout needs no lookup because it is the root itself, so rootView and
      // flRefreshLayout name the same FrameLayout; a root of another type throws
      // ClassCastException before any ID check.
      FrameLayout flRefreshLayout = (FrameLayout) rootView;

      id = R.id.recyclerview;
      SlideRecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.view_empty;
      View viewEmpty = rootView.findViewById(id);
      if (viewEmpty == null) {
        break missingId;
      }
      // The nested binding resolves the children of view_empty on its own, so any exception from
      // this call propagates directly and does not pass through the missingId path here.
      CommonEmptyBinding binding_viewEmpty = CommonEmptyBinding.bind(viewEmpty);

      // The root is passed twice, once as rootView and once as flRefreshLayout.
      return new RefreshAndLoadMoreSlideRecyclerviewBinding((FrameLayout) rootView, flRefreshLayout,
          recyclerview, refreshLayout, binding_viewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
