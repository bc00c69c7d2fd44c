/*
 * Typed handle for the fragment_popular_science_classify_page layout under the data binding
 * library, exposing its RecyclerView and ViewPager2. Every factory ends in the library's
 * inflateInternal or bind with this layout id, and those calls build the concrete
 * FragmentPopularScienceClassifyPageBindingImpl and hand it the located views. The overloads
 * without a component argument only add DataBindingUtil's default component before delegating, so
 * both routes inflate the same layout.
 */
package cn.zenrito.shortvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.zenrito.shortvideo.R;

/**
 * Abstract so callers depend only on the two view fields, while view lookup and the rebind cycle
 * live in the Impl subclass.
 */
public abstract class FragmentPopularScienceClassifyPageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvClassifyTypeTitle;

  @NonNull
  public final ViewPager2 vpViewpage2;

  /**
   * Called by the subclass with views it has already located; the Impl passes 0 for
   * _localFieldCount because the layout observes no fields.
   */
  protected FragmentPopularScienceClassifyPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvClassifyTypeTitle, ViewPager2 vpViewpage2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvClassifyTypeTitle = rvClassifyTypeTitle;
    this.vpViewpage2 = vpViewpage2;
  }

  @NonNull
  public static FragmentPopularScienceClassifyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so both paths produce the
    // same kind of binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instead of LayoutBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentPopularScienceClassifyPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates by layout id; when attachToRoot is true the inflated view is added to root,
    // otherwise root only supplies layout params.
    return ViewDataBinding.<FragmentPopularScienceClassifyPageBinding>inflateInternal(inflater, R.layout.fragment_popular_science_classify_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPopularScienceClassifyPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instead of LayoutBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentPopularScienceClassifyPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated without parent layout params and
    // left unattached.
    return ViewDataBinding.<FragmentPopularScienceClassifyPageBinding>inflateInternal(inflater, R.layout.fragment_popular_science_classify_page, null, false, component);
  }

  public static FragmentPopularScienceClassifyPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instead of LayoutBindingComponent.
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentPopularScienceClassifyPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library's result to this type, which holds only when view is the root of this
    // layout.
    return (FragmentPopularScienceClassifyPageBinding)bind(component, view, R.layout.fragment_popular_science_classify_page);
  }
}
