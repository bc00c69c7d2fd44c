/*
 * Declares the typed fields and the inflate and bind entry points for
 * fragment_popular_science_course_list, with the same three views as the live course list. Each
 * overload passes this layout id to ViewDataBinding with either the default component or the given
 * one. The cast in bind() relies on this package's DataBinderMapperImpl returning the matching
 * Impl for that id. viewEmpty is itself a CommonEmptyBinding over the included empty view, so its
 * children are reached through it.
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
 * A view data-bound to the layout {@link R.layout#fragment_popular_science_course_list}: a refreshable list with the empty hint.
 */
public abstract class FragmentPopularScienceCourseListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Built from the included view found at the view_empty id.
   */
  @NonNull
  public final CommonEmptyBinding viewEmpty;

  protected FragmentPopularScienceCourseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview, SmartRefreshLayout refreshLayout, CommonEmptyBinding viewEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.viewEmpty = viewEmpty;
  }

  @NonNull
  public static FragmentPopularScienceCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPopularScienceCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and hands the root to the registered mapper, whose
    // result is cast to this type.
    return ViewDataBinding.<FragmentPopularScienceCourseListBinding>inflateInternal(inflater, R.layout.fragment_popular_science_course_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPopularScienceCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPopularScienceCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's XML layout parameters are not applied until the view is added
    // to a container.
    return ViewDataBinding.<FragmentPopularScienceCourseListBinding>inflateInternal(inflater, R.layout.fragment_popular_science_course_list, null, false, component);
  }

  /**
   * Uses the default component, which is what the deprecated overload below receives when no
   * component is supplied.
   */
  public static FragmentPopularScienceCourseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPopularScienceCourseListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_popular_science_course_list.
    return (FragmentPopularScienceCourseListBinding)bind(component, view, R.layout.fragment_popular_science_course_list);
  }
}
