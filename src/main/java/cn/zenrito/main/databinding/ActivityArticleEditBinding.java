/*
 * Typed holder for the activity_article_edit layout, where each public final field is one view
 * from it, filled once by a subclass that has already resolved the views. The inflate overloads
 * create the layout and bind it in one step, while bind wraps a view tree that was already
 * inflated from the same layout. Every overload that omits a component forwards DataBindingUtil's
 * default component to the four-argument or two-argument form.
 */
package cn.zenrito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.zenrito.base.views.TitleBar;
import cn.zenrito.main.R;
import cn.zenrito.main.article.RichEditor;

public abstract class ActivityArticleEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText editTitle;

  @NonNull
  public final View immBar;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivRichDo;

  @NonNull
  public final ImageView ivRichUndo;

  @NonNull
  public final RichEditor richEditor;

  @NonNull
  public final TitleBar titleBar;

  /**
   * _localFieldCount sizes the base class's tracking of observed fields, and the concrete subclass
   * passes 0 because nothing here is observed.
   */
  protected ActivityArticleEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editTitle, View immBar, ImageView ivImage, ImageView ivRichDo, ImageView ivRichUndo,
      RichEditor richEditor, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTitle = editTitle;
    this.immBar = immBar;
    this.ivImage = ivImage;
    this.ivRichDo = ivRichDo;
    this.ivRichUndo = ivRichUndo;
    this.richEditor = richEditor;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityArticleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root, attachToRoot has nothing to attach to, so the layout's root params are not
    // resolved against a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityArticleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityArticleEditBinding>inflateInternal(inflater, R.layout.activity_article_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityArticleEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityArticleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityArticleEditBinding>inflateInternal(inflater, R.layout.activity_article_edit, null, false, component);
  }

  public static ActivityArticleEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityArticleEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree came from activity_article_edit.
    return (ActivityArticleEditBinding)bind(component, view, R.layout.activity_article_edit);
  }
}
