/*
 * Binds the test page layout R.layout.activity_test to five typed final fields: the immBar view,
 * the list, the refresh layout, the status layout and the title bar. inflate creates the views and
 * bind wraps existing ones, both through DataBindingUtil's default component. A concrete subclass
 * looks the views up and hands them to the protected constructor in this order.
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
 * A view data-bound to the layout {@link R.layout#activity_test}: the test page, a refreshable comment list in a status layout under a title bar.
 */
public abstract class ActivityTestBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View immBar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rcvList;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final cn.zenrito.base.views.status.StatusLayout slContent;

  @NonNull
  public final cn.zenrito.base.views.TitleBar titleBar;

  /**
   * The argument order immBar, rcvList, refreshLayout, slContent, titleBar is the contract with
   * the subclass. Swapping two arguments of the same type would put the wrong view in a field
   * without any error.
   */
  protected ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View immBar, androidx.recyclerview.widget.RecyclerView rcvList, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, cn.zenrito.base.views.status.StatusLayout slContent, cn.zenrito.base.views.TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.immBar = immBar;
    this.rcvList = rcvList;
    this.refreshLayout = refreshLayout;
    this.slContent = slContent;
    this.titleBar = titleBar;
  }

  /**
   * attachToRoot decides whether root becomes the new layout's parent. If it does not, root only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attach, so the caller must add getRoot() to a parent.
   */
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view given should be the root of an activity_test layout, because the result is cast to
   * this type.
   */
  public static ActivityTestBinding bind(@NonNull View view) {
    return (ActivityTestBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_test);
  }
}
