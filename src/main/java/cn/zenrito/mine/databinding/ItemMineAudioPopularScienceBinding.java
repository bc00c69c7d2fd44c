/*
 * Declares the data-binding form of the audio item layout: a set of final view fields plus static
 * factories that inflate or bind through ViewDataBinding. The class is abstract; the concrete
 * instance comes back from ViewDataBinding.inflateInternal or bind, which pick the implementation
 * for the given layout id. Each non-deprecated factory fills in DataBindingUtil's default
 * component and forwards to the deprecated overload that takes an explicit component, so all paths
 * share one inflate and one bind call. The views include a MySeekBar next to current-time and
 * total-duration text views.
 */
package cn.zenrito.mine.databinding;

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
import cn.zenrito.mine.R;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemMineAudioPopularScienceBinding extends ViewDataBinding {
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
   * _localFieldCount goes to ViewDataBinding, which sizes its tracking of observable fields;
   * subclasses pass view references already mapped from the layout.
   */
  protected ItemMineAudioPopularScienceBinding(Object _bindingComponent, View _root,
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
  public static ItemMineAudioPopularScienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot goes to the library, which attaches during inflation, unlike the view-binding
    // classes here that inflate detached and call addView.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMineAudioPopularScienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMineAudioPopularScienceBinding>inflateInternal(inflater, R.layout.item_mine_audio_popular_science, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMineAudioPopularScienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMineAudioPopularScienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root gets no layout parameters from a container and is never
    // attached.
    return ViewDataBinding.<ItemMineAudioPopularScienceBinding>inflateInternal(inflater, R.layout.item_mine_audio_popular_science, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout, using the default component.
   */
  public static ItemMineAudioPopularScienceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMineAudioPopularScienceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library pick the matching implementation, and the cast assumes the
    // view was inflated from item_mine_audio_popular_science.
    return (ItemMineAudioPopularScienceBinding)bind(component, view, R.layout.item_mine_audio_popular_science);
  }
}
