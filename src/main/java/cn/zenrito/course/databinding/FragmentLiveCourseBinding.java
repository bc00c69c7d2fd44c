/*
 * Declares the typed fields and the inflate and bind entry points for the fragment_live_course
 * binding; FragmentLiveCourseBindingImpl builds the instance. Every overload passes this layout id
 * to ViewDataBinding with either the default component or the given one. The lookup then reaches
 * this package's DataBinderMapperImpl, which checks the root tag and returns the Impl. The two
 * fields hold the RecyclerView and ViewPager2 found by id.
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
import androidx.viewpager2.widget.ViewPager2;

import cn.zenrito.course.R;

/**
 * A view data-bound to the layout {@link R.layout#fragment_live_course}.
 */
public abstract class FragmentLiveCourseBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView rvTypesTitle;

  @NonNull
  public final ViewPager2 vpViewpage2;

  protected FragmentLiveCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvTypesTitle, ViewPager2 vpViewpage2) {
    // _localFieldCount is the number of observed fields; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTypesTitle = rvTypesTitle;
    this.vpViewpage2 = vpViewpage2;
  }

  @NonNull
  public static FragmentLiveCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters and receives the view only when attachToRoot is true.
    return ViewDataBinding.<FragmentLiveCourseBinding>inflateInternal(inflater, R.layout.fragment_live_course, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's layout parameters from the XML are not applied until the view
    // is added to a container.
    return ViewDataBinding.<FragmentLiveCourseBinding>inflateInternal(inflater, R.layout.fragment_live_course, null, false, component);
  }

  public static FragmentLiveCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_live_course.
    return (FragmentLiveCourseBinding)bind(component, view, R.layout.fragment_live_course);
  }
}
