/*
 * Declares the typed view fields for the article list fragment layout and the static factories
 * that produce its data binding. The concrete wiring lives in a subclass that the data binding
 * runtime picks by layout id. Every inflate and bind overload ends in ViewDataBinding with the
 * fragment_article_list layout, using the default binding component unless a caller passes one.
 */
package cn.zenrito.shortvideo.databinding;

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
import cn.zenrito.shortvideo.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

@SuppressWarnings({"deprecation", "unchecked"})
public abstract class FragmentArticleListBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout flRefreshLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  // Binding of the included empty-state layout, nested so its own views are reached through this
  // field rather than by id.
  @NonNull
  public final CommonEmptyBinding viewEmpty;

  // _localFieldCount is the number of observable fields the subclass tracks; it goes unchanged to
  // ViewDataBinding.
  protected FragmentArticleListBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, @NonNull final FrameLayout flRefreshLayout,
      @NonNull final RecyclerView recyclerview, @NonNull final SmartRefreshLayout refreshLayout,
      @NonNull final CommonEmptyBinding viewEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRefreshLayout = flRefreshLayout;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.viewEmpty = viewEmpty;
  }

  @NonNull
  public static FragmentArticleListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Uses the component set globally through DataBindingUtil, which is null if none was ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentArticleListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object bindingComponent) {
    // inflateInternal inflates the layout and creates the generated binding registered for its id,
    // so the object returned is the concrete subclass seen through this type.
    return ViewDataBinding.<FragmentArticleListBinding>inflateInternal(inflater, R.layout.fragment_article_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentArticleListBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentArticleListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object bindingComponent) {
    // Same as the overload above with no parent and no attaching, so the root gets no layout
    // params from a container.
    return ViewDataBinding.<FragmentArticleListBinding>inflateInternal(inflater, R.layout.fragment_article_list, null, false, bindingComponent);
  }

  public static FragmentArticleListBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentArticleListBinding bind(@NonNull final View view,
      @Nullable final Object bindingComponent) {
    // Binds a view that was already inflated from this layout; the cast assumes the runtime maps
    // this layout id to a subclass of this type.
    return (FragmentArticleListBinding)bind(bindingComponent, view, R.layout.fragment_article_list);
  }
}
