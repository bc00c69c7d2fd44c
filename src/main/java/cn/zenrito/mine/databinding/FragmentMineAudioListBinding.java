/*
 * Declares the data binding base for the audio list fragment layout, with a FrameLayout, a
 * RecyclerView, a SmartRefreshLayout and an included empty-state binding as public fields set by a
 * subclass. Every inflate and bind overload ends in a ViewDataBinding helper called with
 * fragment_mine_audio_list. The overloads without a component use DataBindingUtil's default one.
 */
package cn.zenrito.mine.databinding;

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
import cn.zenrito.mine.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMineAudioListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CommonEmptyBinding viewEmpty;

  /**
   * The subclass supplies views it has already located, and the local field count is forwarded to
   * ViewDataBinding as is.
   */
  protected FragmentMineAudioListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent, RecyclerView recyclerview, SmartRefreshLayout refreshLayout,
      CommonEmptyBinding viewEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.viewEmpty = viewEmpty;
  }

  @NonNull
  public static FragmentMineAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates, keeping a single inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates this layout id and attaches the result to root only when attachToRoot
    // is true.
    return ViewDataBinding.<FragmentMineAudioListBinding>inflateInternal(inflater, R.layout.fragment_mine_audio_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineAudioListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent means the inflated view stays detached and gets no layout params from
    // a parent.
    return ViewDataBinding.<FragmentMineAudioListBinding>inflateInternal(inflater, R.layout.fragment_mine_audio_list, null, false, component);
  }

  public static FragmentMineAudioListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineAudioListBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is chosen by this layout id, so the cast is valid only for a view inflated from
    // fragment_mine_audio_list.
    return (FragmentMineAudioListBinding)bind(component, view, R.layout.fragment_mine_audio_list);
  }
}
