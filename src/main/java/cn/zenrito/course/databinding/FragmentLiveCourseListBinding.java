/*
 * Declares the typed fields and the inflate and bind entry points for fragment_live_course_list;
 * FragmentLiveCourseListBindingImpl builds the instance. Each overload passes this layout id to
 * ViewDataBinding with either the default component or the given one. The cast in bind() relies on
 * the mapper returning the Impl for that id. viewEmpty is itself a binding over the included empty
 * view, so its children are reached through it and not as fields here.
 */
package cn.zenrito.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.zenrito.base.databinding.CommonEmptyBinding;
import cn.zenrito.course.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A view data-bound to the layout {@link R.layout#fragment_live_course_list}: a refreshable list with the empty hint.
 */
public abstract class FragmentLiveCourseListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The Impl builds this from the included view found at the view_empty id.
   */
  @NonNull
  public final CommonEmptyBinding viewEmpty;

  protected FragmentLiveCourseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview, SmartRefreshLayout refreshLayout, CommonEmptyBinding viewEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.viewEmpty = viewEmpty;
  }

  @NonNull
  public static FragmentLiveCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and hands the root to the registered mapper, whose
    // result is cast to this type.
    return ViewDataBinding.<FragmentLiveCourseListBinding>inflateInternal(inflater, R.layout.fragment_live_course_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's XML layout parameters are not applied until the view is added
    // to a container.
    return ViewDataBinding.<FragmentLiveCourseListBinding>inflateInternal(inflater, R.layout.fragment_live_course_list, null, false, component);
  }

  public static FragmentLiveCourseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveCourseListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_live_course_list.
    return (FragmentLiveCourseListBinding)bind(component, view, R.layout.fragment_live_course_list);
  }
}
