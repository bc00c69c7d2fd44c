/*
 * Exposes the preview screen's immBar view, title bar and WebView as final fields and offers
 * factories that inflate the layout or bind an existing view. The overloads without a component
 * pass DataBindingUtil's default component to the deprecated overloads that take one.
 */
package cn.zenrito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.zenrito.base.views.TitleBar;
import cn.zenrito.main.R;

/**
 * Binding for R.layout.activity_preview_article (ArticlePreviewActivity), in the shape the data
 * binding compiler gives: the fields in alphabetical order, set once by the Impl.
 */
public abstract class ActivityPreviewArticleBinding extends ViewDataBinding {
  @NonNull
  public final View immBar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final WebView webView;

  /**
   * The Impl passes 0 for _localFieldCount because the layout observes nothing.
   */
  protected ActivityPreviewArticleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View immBar, TitleBar titleBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.immBar = immBar;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @NonNull
  public static ActivityPreviewArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot true, the inflated tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPreviewArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPreviewArticleBinding>inflateInternal(inflater, R.layout.activity_preview_article, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreviewArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPreviewArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no root and no attaching here, so the caller places the returned root view itself.
    return ViewDataBinding.<ActivityPreviewArticleBinding>inflateInternal(inflater, R.layout.activity_preview_article, null, false, component);
  }

  public static ActivityPreviewArticleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreviewArticleBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for view using this layout's id and casts the result to this type.
    return (ActivityPreviewArticleBinding)bind(component, view, R.layout.activity_preview_article);
  }
}
