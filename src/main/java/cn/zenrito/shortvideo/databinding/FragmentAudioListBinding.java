/*
 * Declares the typed view fields for the audio list fragment layout and the static factories that
 * produce its data binding. A generated subclass does the wiring, and the runtime picks it by the
 * fragment_audio_list layout id. Each inflate and bind overload passes that layout to
 * ViewDataBinding, using the default binding component when the caller gives none.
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
public abstract class FragmentAudioListBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  // Binding of the included empty-state layout; its inner views are reached through this object.
  @NonNull
  public final CommonEmptyBinding viewEmpty;

  // _localFieldCount tells ViewDataBinding how many observable fields the subclass watches.
  protected FragmentAudioListBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, @NonNull final FrameLayout flContent,
      @NonNull final RecyclerView recyclerview, @NonNull final SmartRefreshLayout refreshLayout,
      @NonNull final CommonEmptyBinding viewEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.viewEmpty = viewEmpty;
  }

  @NonNull
  public static FragmentAudioListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Falls back to the global default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAudioListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object bindingComponent) {
    // inflateInternal inflates fragment_audio_list and returns the binding generated for it, typed
    // as this base class.
    return ViewDataBinding.<FragmentAudioListBinding>inflateInternal(inflater, R.layout.fragment_audio_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentAudioListBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAudioListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object bindingComponent) {
    // No parent is given and nothing is attached, so the root gets no container layout params.
    return ViewDataBinding.<FragmentAudioListBinding>inflateInternal(inflater, R.layout.fragment_audio_list, null, false, bindingComponent);
  }

  public static FragmentAudioListBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAudioListBinding bind(@NonNull final View view,
      @Nullable final Object bindingComponent) {
    // The view must already come from fragment_audio_list; the cast relies on the runtime
    // returning a subclass of this type for that id.
    return (FragmentAudioListBinding)bind(bindingComponent, view, R.layout.fragment_audio_list);
  }
}
