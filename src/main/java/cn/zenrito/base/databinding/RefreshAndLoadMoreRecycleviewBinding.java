/*
 * Gives typed access to a FrameLayout screen with a RecyclerView, a SmartRefreshLayout and a
 * nested empty-state view. inflate passes the inflated root to bind, which finds the three
 * children by id, wraps view_empty in a CommonEmptyBinding, and builds the object once all are
 * present. flRefreshLayout is the root itself, so getRoot() and flRefreshLayout return the same
 * view.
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

public final class RefreshAndLoadMoreRecycleviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRefreshLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CommonEmptyBinding viewEmpty;

  private RefreshAndLoadMoreRecycleviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRefreshLayout, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull CommonEmptyBinding viewEmpty) {
    this.rootView = rootView;
    this.flRefreshLayout = flRefreshLayout;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.viewEmpty = viewEmpty;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshAndLoadMoreRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshAndLoadMoreRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with false still applies its layout parameters. Attaching happens only
    // through the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.refresh_and_load_more_recycleview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshAndLoadMoreRecycleviewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // This step is a cast, not a lookup, so it sets no id. A root that is not a FrameLayout
      // throws ClassCastException here, before any child is checked.
      FrameLayout flRefreshLayout = (FrameLayout) rootView;

      // From here each id is set before its lookup. If recyclerview is present but refreshLayout
      // is not, the block breaks with id equal to R.id.refreshLayout.
      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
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
      // The nested binding is created only after view_empty was found, and the field keeps this
      // binding rather than the raw view.
      CommonEmptyBinding binding_viewEmpty = CommonEmptyBinding.bind(viewEmpty);

      return new RefreshAndLoadMoreRecycleviewBinding((FrameLayout) rootView, flRefreshLayout,
          recyclerview, refreshLayout, binding_viewEmpty);
    }
    // getResourceName turns the failing int id into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
