/*
 * Inflates or wraps the fragment_live_play_video layout, rooted in a FrameLayout. It exposes the
 * video player view, two shadow images, a MusicalNoteBeatLayout, a title TextView, and the
 * included menu as a ViewLiveMediaMenuBinding. bind looks up six ids in field order and builds the
 * menu binding as soon as menu_view is found. The first id not found under the root ends bind with
 * a NullPointerException naming it.
 */
package cn.zenrito.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.live.R;
import cn.zenrito.views.animation.beatmusicalnote.MusicalNoteBeatLayout;
import cn.zenrito.views.player.EasyControlVideoView;

public final class FragmentLivePlayVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EasyControlVideoView gsVideoPlayer;

  @NonNull
  public final ImageView imvBottomShadow;

  @NonNull
  public final ImageView imvHeadShadow;

  /**
   * Binding of the included media menu layout; its inner views come from ViewLiveMediaMenuBinding,
   * not from this class.
   */
  @NonNull
  public final ViewLiveMediaMenuBinding menuView;

  @NonNull
  public final MusicalNoteBeatLayout mnbMusicSpin;

  @NonNull
  public final TextView tvVideoTitle;

  private FragmentLivePlayVideoBinding(@NonNull FrameLayout rootView,
      @NonNull EasyControlVideoView gsVideoPlayer, @NonNull ImageView imvBottomShadow,
      @NonNull ImageView imvHeadShadow, @NonNull ViewLiveMediaMenuBinding menuView,
      @NonNull MusicalNoteBeatLayout mnbMusicSpin, @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.gsVideoPlayer = gsVideoPlayer;
    this.imvBottomShadow = imvBottomShadow;
    this.imvHeadShadow = imvHeadShadow;
    this.menuView = menuView;
    this.mnbMusicSpin = mnbMusicSpin;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLivePlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivePlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the layout's own FrameLayout; the optional attach
    // follows.
    View root = inflater.inflate(R.layout.fragment_live_play_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLivePlayVideoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the exception code with id still
    // set to that lookup. With gs_video_player absent, none of the other five ids is searched.
    missingId: {
      id = R.id.gs_video_player;
      EasyControlVideoView gsVideoPlayer = rootView.findViewById(id);
      if (gsVideoPlayer == null) {
        break missingId;
      }

      id = R.id.imv_bottom_shadow;
      ImageView imvBottomShadow = rootView.findViewById(id);
      if (imvBottomShadow == null) {
        break missingId;
      }

      id = R.id.imv_head_shadow;
      ImageView imvHeadShadow = rootView.findViewById(id);
      if (imvHeadShadow == null) {
        break missingId;
      }

      id = R.id.menu_view;
      View menuView = rootView.findViewById(id);
      if (menuView == null) {
        break missingId;
      }
      // A failure inside the menu binding's own bind throws from there, before mnb_music_spin and
      // tv_video_title are checked.
      ViewLiveMediaMenuBinding binding_menuView = ViewLiveMediaMenuBinding.bind(menuView);

      id = R.id.mnb_music_spin;
      MusicalNoteBeatLayout mnbMusicSpin = rootView.findViewById(id);
      if (mnbMusicSpin == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = rootView.findViewById(id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // The FrameLayout cast matches the declared root type; any other root type would throw
      // ClassCastException.
      return new FragmentLivePlayVideoBinding((FrameLayout) rootView, gsVideoPlayer,
          imvBottomShadow, imvHeadShadow, binding_menuView, mnbMusicSpin, tvVideoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
