/*
 * Binds the fragment_video_player layout, keeping its SampleCoverVideo, the imm_bar view and the
 * imv_close ImageView as final fields beside the FrameLayout root. inflate passes the built root
 * to bind, which checks the three ids in order and throws a NullPointerException naming the first
 * absent one.
 */
package cn.zenrito.shortvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.shortvideo.R;
import cn.zenrito.views.player.SampleCoverVideo;

public final class FragmentVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SampleCoverVideo gsVideoPlayer;

  @NonNull
  public final View immBar;

  @NonNull
  public final ImageView imvClose;

  private FragmentVideoPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull SampleCoverVideo gsVideoPlayer, @NonNull View immBar, @NonNull ImageView imvClose) {
    this.rootView = rootView;
    this.gsVideoPlayer = gsVideoPlayer;
    this.immBar = immBar;
    this.imvClose = imvClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root afterwards keeps the layout root as the
    // returned view while still giving it params from the parent. A true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoPlayerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // gs_video_player is checked first, so if both it and imm_bar are missing, the error reports
      // gs_video_player.
      id = R.id.gs_video_player;
      SampleCoverVideo gsVideoPlayer = (SampleCoverVideo) rootView.findViewById(id);
      if (gsVideoPlayer == null) {
        break missingId;
      }

      id = R.id.imm_bar;
      View immBar = rootView.findViewById(id);
      if (immBar == null) {
        break missingId;
      }

      id = R.id.imv_close;
      ImageView imvClose = (ImageView) rootView.findViewById(id);
      if (imvClose == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout here, so the layout's top element must be a FrameLayout
      // even when every lookup succeeded.
      return new FragmentVideoPlayerBinding((FrameLayout) rootView, gsVideoPlayer, immBar,
          imvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
