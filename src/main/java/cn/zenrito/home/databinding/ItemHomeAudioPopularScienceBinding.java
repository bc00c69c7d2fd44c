/*
 * Declares typed view fields for the audio item layout on top of the data binding runtime, which
 * builds and tracks the binding in place of hand-written findViewById calls. The inflate and bind
 * overloads without a component argument fetch the default binding component and forward to the
 * deprecated overloads. Those overloads hand the layout id to ViewDataBinding, which creates the
 * binding registered for that layout, and its constructor fills these fields. Callers get back
 * this abstract type.
 */
package cn.zenrito.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.zenrito.base.views.MySeekBar;
import cn.zenrito.home.R;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemHomeAudioPopularScienceBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView imvPromoteHead;

  @NonNull
  public final ImageView ivAudioStatus;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final MySeekBar musicSeekBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvIdentity;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlayCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotalDuration;

  /**
   * _localFieldCount tells the base class how many observable fields to track; each view argument
   * is stored as given, so the caller decides which view lands in which field.
   */
  protected ItemHomeAudioPopularScienceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView imvPromoteHead, ImageView ivAudioStatus,
      ImageView ivLike, MySeekBar musicSeekBar, TextView tvContent, TextView tvCurrentTime,
      TextView tvIdentity, TextView tvLevel, TextView tvLikeCount, TextView tvName,
      TextView tvPlayCount, TextView tvTime, TextView tvTotalDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvPromoteHead = imvPromoteHead;
    this.ivAudioStatus = ivAudioStatus;
    this.ivLike = ivLike;
    this.musicSeekBar = musicSeekBar;
    this.tvContent = tvContent;
    this.tvCurrentTime = tvCurrentTime;
    this.tvIdentity = tvIdentity;
    this.tvLevel = tvLevel;
    this.tvLikeCount = tvLikeCount;
    this.tvName = tvName;
    this.tvPlayCount = tvPlayCount;
    this.tvTime = tvTime;
    this.tvTotalDuration = tvTotalDuration;
  }

  @NonNull
  public static ItemHomeAudioPopularScienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeAudioPopularScienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout into parent, attaching only if attachToParent is true,
    // and returns the binding built for that layout id.
    return ViewDataBinding.<ItemHomeAudioPopularScienceBinding>inflateInternal(inflater, R.layout.item_home_audio_popular_science, parent, attachToParent, component);
  }

  @NonNull
  public static ItemHomeAudioPopularScienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeAudioPopularScienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is detached and carries no parent layout params.
    return ViewDataBinding.<ItemHomeAudioPopularScienceBinding>inflateInternal(inflater, R.layout.item_home_audio_popular_science, null, false, component);
  }

  public static ItemHomeAudioPopularScienceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeAudioPopularScienceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from item_home_audio_popular_science,
    // because the base bind picks the binding by this layout id.
    return (ItemHomeAudioPopularScienceBinding)bind(component, view, R.layout.item_home_audio_popular_science);
  }
}
