/*
 * Binds the item_live_player layout, whose FrameLayout root holds a SurfaceView and a ViewPager2.
 * Both inflate overloads end in bind. bind finds both children and builds the binding, or throws a
 * NullPointerException naming whichever ID it failed to find first.
 */
package cn.zenrito.live.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.zenrito.live.R;

public final class ItemLivePlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound only as a view reference: this class attaches no surface callback, so the caller must
   * wire rendering to it.
   */
  @NonNull
  public final SurfaceView sfvRtcPlay;

  /**
   * No adapter is set here. The caller must give the ViewPager2 an adapter before it shows pages.
   */
  @NonNull
  public final ViewPager2 vpViewpage2;

  private ItemLivePlayerBinding(@NonNull FrameLayout rootView, @NonNull SurfaceView sfvRtcPlay,
      @NonNull ViewPager2 vpViewpage2) {
    this.rootView = rootView;
    this.sfvRtcPlay = sfvRtcPlay;
    this.vpViewpage2 = vpViewpage2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLivePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToRoot false keeps inflate's result the layout root. When attachToParent is
   * true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ItemLivePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivePlayerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // sfv_rtc_play is looked up before vp_viewpage2. If only vp_viewpage2 is missing, the first
    // lookup passes and id holds R.id.vp_viewpage2 at the break.
    missingId: {
      id = R.id.sfv_rtc_play;
      SurfaceView sfvRtcPlay = rootView.findViewById(id);
      if (sfvRtcPlay == null) {
        break missingId;
      }

      id = R.id.vp_viewpage2;
      ViewPager2 vpViewpage2 = rootView.findViewById(id);
      if (vpViewpage2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new ItemLivePlayerBinding((FrameLayout) rootView, sfvRtcPlay, vpViewpage2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
