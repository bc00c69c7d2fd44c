/*
 * Holds the eight views with ids on the recording screen as final fields, which the constructor
 * sets once from ActivityAudioRecordingBindingImpl. inflate builds the view tree and its binding
 * from the layout, and bind returns the binding for a view that is already inflated.
 */
package cn.zenrito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.zenrito.base.views.TitleBar;
import cn.zenrito.main.audio.LineWaveVoiceView;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.zenrito.main.R;

/**
 * Binding for R.layout.activity_audio_recording, as the data-binding compiler writes it: the views
 * with ids, in alphabetical order of their field names.
 */
public abstract class ActivityAudioRecordingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flRecordFinish;

  /**
   * A plain View, so only View methods are available through this field.
   */
  @NonNull
  public final View immBar;

  @NonNull
  public final ImageView ivRecordStatus;

  @NonNull
  public final LinearLayout llChangeRecordStatus;

  @NonNull
  public final LinearLayout llReRecord;

  /**
   * The wave drawn while recording; its startRecord, pauseRecord, resumeRecord and stopRecord
   * drive the animation.
   */
  @NonNull
  public final LineWaveVoiceView lwvAudio;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvRecordStatus;

  /**
   * Views arrive in the Impl's slot order 1 to 8, which matches this parameter list.
   */
  protected ActivityAudioRecordingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flRecordFinish, View immBar, ImageView ivRecordStatus, LinearLayout llChangeRecordStatus, LinearLayout llReRecord, LineWaveVoiceView lwvAudio, TitleBar titleBar, TextView tvRecordStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRecordFinish = flRecordFinish;
    this.immBar = immBar;
    this.ivRecordStatus = ivRecordStatus;
    this.llChangeRecordStatus = llChangeRecordStatus;
    this.llReRecord = llReRecord;
    this.lwvAudio = lwvAudio;
    this.titleBar = titleBar;
    this.tvRecordStatus = tvRecordStatus;
  }

  @NonNull
  public static ActivityAudioRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the caller adds the returned
    // binding's root itself.
    return ViewDataBinding.<ActivityAudioRecordingBinding>inflateInternal(inflater, R.layout.activity_audio_recording, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAudioRecordingBinding bind(@NonNull View view) {
    return (ActivityAudioRecordingBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_audio_recording);
  }
}
