/*
 * Binds item_video_eva, a FrameLayout root holding a video player view and two ImageViews. The
 * inflate overloads inflate it and call bind. bind looks up all three views in order and throws on
 * the first missing one, so the returned object always holds non-null references.
 */
package cn.zenrito.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.order.R;
import cn.zenrito.views.player.EasyControlVideoView;

/**
 * Holds the views of item_video_eva, whose root is a FrameLayout and which includes an
 * EasyControlVideoView from cn.zenrito.views.player.
 */
public final class ItemVideoEvaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as EasyControlVideoView, so bind's assignment of findViewById's result fails with
   * ClassCastException if the view with this ID is of another class.
   */
  @NonNull
  public final EasyControlVideoView gsVideoPlayer;

  @NonNull
  public final ImageView imvEva;

  @NonNull
  public final ImageView imvPlayVideo;

  private ItemVideoEvaBinding(@NonNull FrameLayout rootView,
      @NonNull EasyControlVideoView gsVideoPlayer, @NonNull ImageView imvEva,
      @NonNull ImageView imvPlayVideo) {
    this.rootView = rootView;
    this.gsVideoPlayer = gsVideoPlayer;
    this.imvEva = imvEva;
    this.imvPlayVideo = imvPlayVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoEvaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoEvaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives layout params that fit the parent's type
    // without attaching yet.
    View root = inflater.inflate(R.layout.item_video_eva, parent, false);
    // When attachToParent is true, parent must be non-null for the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoEvaBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.gs_video_player;
      EasyControlVideoView gsVideoPlayer = rootView.findViewById(id);
      if (gsVideoPlayer == null) {
        break missingId;
      }

      id = R.id.imv_eva;
      ImageView imvEva = rootView.findViewById(id);
      if (imvEva == null) {
        break missingId;
      }

      id = R.id.imv_play_video;
      ImageView imvPlayVideo = rootView.findViewById(id);
      if (imvPlayVideo == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a differently typed root fails here.
      return new ItemVideoEvaBinding((FrameLayout) rootView, gsVideoPlayer, imvEva, imvPlayVideo);
    }
    // id is the ID whose lookup returned null. For example, if imv_eva is absent, gs_video_player
    // was found, imv_play_video was never checked, and imv_eva is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
