/*
 * Typed holder for the activity_audio_page layout, exposing thirteen views as public final fields.
 * These cover the title input, recording controls, a seek bar, current-time and total-duration
 * labels, a type selector and a publish action. A subclass resolves the views and hands them to
 * the constructor once. The inflate overloads create and bind the layout in one step, and bind
 * attaches this holder to a view tree already inflated from activity_audio_page. Overloads without
 * a component delegate with DataBindingUtil's default component.
 */
package cn.zenrito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.zenrito.base.views.MySeekBar;
import cn.zenrito.base.views.TitleBar;
import cn.zenrito.main.R;

public abstract class ActivityAudioPageBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAudioTitle;

  @NonNull
  public final ImageView icAudioRecord;

  @NonNull
  public final View immBar;

  @NonNull
  public final ImageView ivAudioStatus;

  @NonNull
  public final LinearLayout llControlRecord;

  @NonNull
  public final LinearLayout llSelectType;

  @NonNull
  public final MySeekBar musicSeekBar;

  @NonNull
  public final RelativeLayout rlAudioProgress;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvTotalDuration;

  @NonNull
  public final TextView tvTypeName;

  /**
   * The parameters arrive in alphabetical order of field name, so a subclass must pass each view
   * in exactly this order for every field to hold the right view. _localFieldCount sizes the base
   * class's observed-field tracking.
   */
  protected ActivityAudioPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAudioTitle, ImageView icAudioRecord, View immBar, ImageView ivAudioStatus,
      LinearLayout llControlRecord, LinearLayout llSelectType, MySeekBar musicSeekBar,
      RelativeLayout rlAudioProgress, TitleBar titleBar, TextView tvCurrentTime, TextView tvPublish,
      TextView tvTotalDuration, TextView tvTypeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAudioTitle = etAudioTitle;
    this.icAudioRecord = icAudioRecord;
    this.immBar = immBar;
    this.ivAudioStatus = ivAudioStatus;
    this.llControlRecord = llControlRecord;
    this.llSelectType = llSelectType;
    this.musicSeekBar = musicSeekBar;
    this.rlAudioProgress = rlAudioProgress;
    this.titleBar = titleBar;
    this.tvCurrentTime = tvCurrentTime;
    this.tvPublish = tvPublish;
    this.tvTotalDuration = tvTotalDuration;
    this.tvTypeName = tvTypeName;
  }

  @NonNull
  public static ActivityAudioPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is null, attachToRoot does nothing and the root element's layout params are not
    // resolved against a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAudioPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAudioPageBinding>inflateInternal(inflater, R.layout.activity_audio_page, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAudioPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAudioPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, so the caller is responsible for adding
    // getRoot() to the screen.
    return ViewDataBinding.<ActivityAudioPageBinding>inflateInternal(inflater, R.layout.activity_audio_page, null, false, component);
  }

  public static ActivityAudioPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view tree was inflated from activity_audio_page.
    return (ActivityAudioPageBinding)bind(component, view, R.layout.activity_audio_page);
  }
}
