/*
 * Declares the data binding base for the article list fragment layout. It holds a FrameLayout, a
 * RecyclerView, a SmartRefreshLayout and an included empty-state binding as public fields, which a
 * subclass constructor fills in. The static inflate and bind overloads funnel into the
 * ViewDataBinding helpers with the fragment_mine_article_list layout id, using the default binding
 * component unless one is passed.
 */
package cn.zenrito.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.zenrito.base.databinding.CommonEmptyBinding;
import cn.zenrito.mine.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMineArticleListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flRefreshLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CommonEmptyBinding viewEmpty;

  /**
   * Subclasses pass in the views already found in the layout, and _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected FragmentMineArticleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flRefreshLayout, RecyclerView recyclerview, SmartRefreshLayout refreshLayout,
      CommonEmptyBinding viewEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRefreshLayout = flRefreshLayout;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.viewEmpty = viewEmpty;
  }

  @NonNull
  public static FragmentMineArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The two-argument form fills in the default component, so both paths share the same inflation
    // code.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns its binding, attaching to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentMineArticleListBinding>inflateInternal(inflater, R.layout.fragment_mine_article_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineArticleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given here, so the result is never attached to a view group and gets no
    // parent-derived layout params.
    return ViewDataBinding.<FragmentMineArticleListBinding>inflateInternal(inflater, R.layout.fragment_mine_article_list, null, false, component);
  }

  public static FragmentMineArticleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineArticleListBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding by this layout id, so the cast holds only when the view was
    // inflated from fragment_mine_article_list.
    return (FragmentMineArticleListBinding)bind(component, view, R.layout.fragment_mine_article_list);
  }
}
