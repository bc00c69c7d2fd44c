/*
 * Declares the typed handles to the views of activity_bind_mobile: the phone and code inputs, the
 * send-code and bind texts, the title bar and a status-bar view. Each static factory either
 * inflates the layout through ViewDataBinding.inflateInternal or wraps an existing root through
 * ViewDataBinding.bind. The concrete subclass, ActivityBindMobileBindingImpl, finds the views and
 * passes them to the constructor.
 */
package cn.zenrito.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.zenrito.base.views.TitleBar;
import cn.zenrito.login.R;

/**
 * Binding for R.layout.activity_bind_mobile. Each view field is set once in the constructor and is
 * marked non-null, so the subclass must pass a view for every field.
 */
public abstract class ActivityBindMobileBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInputPhone;

  @NonNull
  public final EditText etInputVercode;

  @NonNull
  public final View immBar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvSendVercode;

  protected ActivityBindMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInputPhone, EditText etInputVercode, View immBar, TitleBar titleBar,
      TextView tvBind, TextView tvSendVercode) {
    // The subclass passes 0 local fields because this layout observes no variables.
    super(_bindingComponent, _root, _localFieldCount);
    this.etInputPhone = etInputPhone;
    this.etInputVercode = etInputVercode;
    this.immBar = immBar;
    this.titleBar = titleBar;
    this.tvBind = tvBind;
    this.tvSendVercode = tvSendVercode;
  }

  @NonNull
  public static ActivityBindMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil's default component, so one set through
    // DataBindingUtil.setDefaultComponent applies here too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ActivityBindMobileBinding>inflateInternal(inflater, R.layout.activity_bind_mobile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no parent layout params and is not attached to
    // anything.
    return ViewDataBinding.<ActivityBindMobileBinding>inflateInternal(inflater, R.layout.activity_bind_mobile, null, false, component);
  }

  public static ActivityBindMobileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindMobileBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from activity_bind_mobile, because the result is cast to
    // this type.
    return (ActivityBindMobileBinding)bind(component, view, R.layout.activity_bind_mobile);
  }
}
