/*
 * Declares the abstract binding for the popular-science page layout. It exposes three views as
 * final fields set once by the constructor: the tab-menu image, the type-title list and the view
 * pager. Every static inflate and bind entry point passes this layout's id into ViewDataBinding,
 * which finds the child views through a concrete subclass. The overloads without a component
 * argument fetch DataBindingUtil's default component and delegate to the overloads that take one.
 */
package cn.zenrito.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.zenrito.course.R;

/**
 * A view data-bound to the layout {@link R.layout#fragment_popular_science_page}.
 */
public abstract class FragmentPopularSciencePageBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imvTabMenu;

  @NonNull
  public final RecyclerView rvTypesTitle;

  @NonNull
  public final ViewPager2 vpViewpage2;

  /**
   * Receives the three child views after the subclass has located them in the inflated tree;
   * _localFieldCount goes straight to the superclass unchanged.
   */
  protected FragmentPopularSciencePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imvTabMenu, RecyclerView rvTypesTitle, ViewPager2 vpViewpage2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvTabMenu = imvTabMenu;
    this.rvTypesTitle = rvTypesTitle;
    this.vpViewpage2 = vpViewpage2;
  }

  @NonNull
  public static FragmentPopularSciencePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers without a custom binding component can use this form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPopularSciencePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and the creation of the binding object both happen inside inflateInternal, keyed
    // by this layout's id; the type argument fixes the returned type.
    return ViewDataBinding.<FragmentPopularSciencePageBinding>inflateInternal(inflater, R.layout.fragment_popular_science_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPopularSciencePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPopularSciencePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with no parent and attachToRoot false, so the returned
    // root is not added to any view group.
    return ViewDataBinding.<FragmentPopularSciencePageBinding>inflateInternal(inflater, R.layout.fragment_popular_science_page, null, false, component);
  }

  public static FragmentPopularSciencePageBinding bind(@NonNull View view) {
    // Default-component form of bind for a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPopularSciencePageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by this layout's id, so the cast holds only when the view was inflated
    // from fragment_popular_science_page.
    return (FragmentPopularSciencePageBinding)bind(component, view, R.layout.fragment_popular_science_page);
  }
}
