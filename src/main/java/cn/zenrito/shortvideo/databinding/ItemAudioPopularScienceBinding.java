/*
 * Declares the data binding type for the item_audio_popular_science layout: thirteen child views
 * as final fields, plus static factories that return an instance. A subclass does the
 * construction, passing the views to the protected constructor. The static inflate and bind
 * methods go through ViewDataBinding with this layout id and cast the result to this type.
 * Overloads without a component fill it in from DataBindingUtil.getDefaultComponent, so each
 * factory path ends in a component-taking method.
 */
package cn.zenrito.shortvideo.databinding;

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
import cn.zenrito.shortvideo.R;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemAudioPopularScienceBinding extends ViewDataBinding {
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
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding. The views are only
   * stored, matched by parameter position, so a subclass must pass them in exactly this order.
   */
  protected ItemAudioPopularScienceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView imvPromoteHead, ImageView ivAudioStatus, ImageView ivLike,
      MySeekBar musicSeekBar, TextView tvContent, TextView tvCurrentTime, TextView tvIdentity,
      TextView tvLevel, TextView tvLikeCount, TextView tvName, TextView tvPlayCount,
      TextView tvTime, TextView tvTotalDuration) {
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
  public static ItemAudioPopularScienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAudioPopularScienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id, attaching it to root only when attachToRoot
    // is true, and returns the binding for the layout's views rather than a raw View.
    return ViewDataBinding.<ItemAudioPopularScienceBinding>inflateInternal(inflater, R.layout.item_audio_popular_science, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAudioPopularScienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAudioPopularScienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path with no parent and no attaching, so the returned root has no params from a
    // container.
    return ViewDataBinding.<ItemAudioPopularScienceBinding>inflateInternal(inflater, R.layout.item_audio_popular_science, null, false, component);
  }

  @NonNull
  public static ItemAudioPopularScienceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAudioPopularScienceBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind maps an already inflated view to a binding through this layout id. The
    // cast assumes the view was inflated from item_audio_popular_science.
    return (ItemAudioPopularScienceBinding)bind(component, view, R.layout.item_audio_popular_science);
  }
}
