/*
 * Typed holder for the activity_article_push layout, exposing its title input, cover image, type
 * selector and two text actions as public final view fields. The subclass resolves those views and
 * passes them to the constructor once. The static inflate methods create the layout before binding
 * it, and the bind methods wrap a view tree already inflated from activity_article_push. Each
 * overload without a component supplies DataBindingUtil's default component.
 */
package cn.zenrito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.zenrito.base.views.TitleBar;
import cn.zenrito.main.R;

public abstract class ActivityArticlePushBinding extends ViewDataBinding {
  @NonNull
  public final EditText etArticleTitle;

  @NonNull
  public final View immBar;

  @NonNull
  public final ImageView ivUploadCover;

  @NonNull
  public final LinearLayout llSelectType;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvPush;

  @NonNull
  public final TextView tvTypeName;

  /**
   * Fields are assigned once here and never reassigned. _localFieldCount tells the base class how
   * many observed fields to track, and the concrete subclass passes 0.
   */
  protected ActivityArticlePushBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etArticleTitle, View immBar, ImageView ivUploadCover, LinearLayout llSelectType,
      TitleBar titleBar, TextView tvPreview, TextView tvPush, TextView tvTypeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etArticleTitle = etArticleTitle;
    this.immBar = immBar;
    this.ivUploadCover = ivUploadCover;
    this.llSelectType = llSelectType;
    this.titleBar = titleBar;
    this.tvPreview = tvPreview;
    this.tvPush = tvPush;
    this.tvTypeName = tvTypeName;
  }

  @NonNull
  public static ActivityArticlePushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If root is null, attachToRoot cannot take effect and the layout's root params are not
    // resolved against any parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityArticlePushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityArticlePushBinding>inflateInternal(inflater, R.layout.activity_article_push, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityArticlePushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityArticlePushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so whoever calls this must place getRoot() into a view
    // hierarchy.
    return ViewDataBinding.<ActivityArticlePushBinding>inflateInternal(inflater, R.layout.activity_article_push, null, false, component);
  }

  public static ActivityArticlePushBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityArticlePushBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view tree inflated from activity_article_push.
    return (ActivityArticlePushBinding)bind(component, view, R.layout.activity_article_push);
  }
}
