/*
 * Gives typed access to the views of the fans screen layout and the static ways to get an
 * instance. inflate builds new views from R.layout.activity_fans, and bind wraps a view already
 * built from that layout. Both go through DataBindingUtil's default component. A concrete subclass
 * such as ActivityFansBindingImpl supplies the five views it finds by id.
 */
package cn.zenrito.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.zenrito.mine.R;

/**
 * A view data-bound to the layout {@link R.layout#activity_fans}: my fans, a refreshable list under a title bar, with the empty hint.
 */
public abstract class ActivityFansBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View immBar;

  @NonNull
  public final android.widget.LinearLayout llEmptyView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerview;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final cn.zenrito.base.views.TitleBar titleBar;

  /**
   * The fields are final and set only here, so the views a binding points to never change after
   * construction. _localFieldCount is passed up unchanged, and ActivityFansBindingImpl passes 0.
   */
  protected ActivityFansBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View immBar, android.widget.LinearLayout llEmptyView, androidx.recyclerview.widget.RecyclerView recyclerview, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, cn.zenrito.base.views.TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.immBar = immBar;
    this.llEmptyView = llEmptyView;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  /**
   * root and attachToRoot follow LayoutInflater's rules. If attachToRoot is true, the new layout
   * is added to root. If it is false, a non-null root only supplies layout parameters.
   */
  @NonNull
  public static ActivityFansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityFansBinding>inflateInternal(inflater, R.layout.activity_fans, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null root the inflater applies no parent layout parameters. The caller must add
   * getRoot() to a parent itself.
   */
  @NonNull
  public static ActivityFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The result of the library call is cast to this type. The view passed in should be the root of
   * an activity_fans layout.
   */
  public static ActivityFansBinding bind(@NonNull View view) {
    return (ActivityFansBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_fans);
  }
}
