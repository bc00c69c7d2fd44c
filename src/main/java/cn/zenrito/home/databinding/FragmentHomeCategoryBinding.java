/*
 * Declares the data-binding form of the fragment_home_category layout. It is an abstract
 * ViewDataBinding holding typed references to four LinearLayouts, three RecyclerViews and an
 * included empty-state binding. Instances come from the static inflate and bind methods. These
 * pass this layout's id to ViewDataBinding's inflateInternal or bind, using either an explicit
 * component or DataBindingUtil's default, and return the result as this type.
 * FragmentHomeCategoryBindingImpl supplies the constructor arguments and the rebinding logic.
 */
package cn.zenrito.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.zenrito.base.databinding.CommonEmptyBinding;
import cn.zenrito.home.R;

public abstract class FragmentHomeCategoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llArticlePopularScience;

  @NonNull
  public final LinearLayout llAudioPopularScience;

  @NonNull
  public final LinearLayout llContentView;

  @NonNull
  public final LinearLayout llVideoPopularScience;

  @NonNull
  public final RecyclerView rvArticle;

  @NonNull
  public final RecyclerView rvAudio;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final CommonEmptyBinding viewEmpty;

  /**
   * _localFieldCount is forwarded to ViewDataBinding to size its tracking of observable fields;
   * the Impl passes 0.
   */
  protected FragmentHomeCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llArticlePopularScience, LinearLayout llAudioPopularScience,
      LinearLayout llContentView, LinearLayout llVideoPopularScience, RecyclerView rvArticle,
      RecyclerView rvAudio, RecyclerView rvVideo, CommonEmptyBinding viewEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llArticlePopularScience = llArticlePopularScience;
    this.llAudioPopularScience = llAudioPopularScience;
    this.llContentView = llContentView;
    this.llVideoPopularScience = llVideoPopularScience;
    this.rvArticle = rvArticle;
    this.rvAudio = rvAudio;
    this.rvVideo = rvVideo;
    this.viewEmpty = viewEmpty;
  }

  @NonNull
  public static FragmentHomeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component and delegates to the deprecated overload, which does the
    // actual inflation. The deprecation only steers callers away; the call still works.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeCategoryBinding>inflateInternal(inflater, R.layout.fragment_home_category, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is neither attached nor given parent layout params.
    return ViewDataBinding.<FragmentHomeCategoryBinding>inflateInternal(inflater, R.layout.fragment_home_category, null, false, component);
  }

  public static FragmentHomeCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands this layout's id to ViewDataBinding's bind, so the binding class for this layout is
    // built for the view, then casts the result to this type.
    return (FragmentHomeCategoryBinding)bind(component, view, R.layout.fragment_home_category);
  }
}
