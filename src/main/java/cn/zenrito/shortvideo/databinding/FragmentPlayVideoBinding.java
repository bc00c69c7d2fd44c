/*
 * Gathers the thirteen required children of the fragment_play_video layout, one of them an
 * included menu wrapped in its own ViewMediaMenuBinding, into final fields beside a FrameLayout
 * root. inflate creates the tree and hands it to bind. bind resolves the ids one by one, breaking
 * to a single throw that reports the first missing view. Only a fully resolved tree reaches the
 * private constructor, so every field of a returned instance is non-null.
 */
package cn.zenrito.shortvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.shortvideo.R;
import cn.zenrito.views.animation.beatmusicalnote.MusicalNoteBeatLayout;
import cn.zenrito.views.player.SampleCoverVideo;
import cn.zenrito.views.progress.CircularProgressView;

public final class FragmentPlayVideoBinding implements ViewBinding {
  /**
   * The top of the bound tree, returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final SampleCoverVideo gsVideoPlayer;

  /**
   * Typed as plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View immBar;

  @NonNull
  public final ImageView imvBottomShadow;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final ImageView imvHeadShadow;

  @NonNull
  public final ImageView imvPlayerNormal;

  /**
   * A nested binding for the included menu layout rather than a view. The menu's own children are
   * reached through it.
   */
  @NonNull
  public final ViewMediaMenuBinding menuView;

  @NonNull
  public final MusicalNoteBeatLayout mnbMusicSpin;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final TextView tvCountdownTime;

  @NonNull
  public final TextView tvCountdownTitle;

  @NonNull
  public final TextView tvVideoTitle;

  /**
   * Private; only bind calls it, after all lookups have succeeded.
   */
  private FragmentPlayVideoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flProgress, @NonNull SampleCoverVideo gsVideoPlayer,
      @NonNull View immBar, @NonNull ImageView imvBottomShadow, @NonNull ImageView imvClose,
      @NonNull ImageView imvHeadShadow, @NonNull ImageView imvPlayerNormal,
      @NonNull ViewMediaMenuBinding menuView, @NonNull MusicalNoteBeatLayout mnbMusicSpin,
      @NonNull CircularProgressView progressView, @NonNull TextView tvCountdownTime,
      @NonNull TextView tvCountdownTitle, @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.flProgress = flProgress;
    this.gsVideoPlayer = gsVideoPlayer;
    this.immBar = immBar;
    this.imvBottomShadow = imvBottomShadow;
    this.imvClose = imvClose;
    this.imvHeadShadow = imvHeadShadow;
    this.imvPlayerNormal = imvPlayerNormal;
    this.menuView = menuView;
    this.mnbMusicSpin = mnbMusicSpin;
    this.progressView = progressView;
    this.tvCountdownTime = tvCountdownTime;
    this.tvCountdownTitle = tvCountdownTitle;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no container, so the root stays detached and receives no parent layout params.
   */
  @NonNull
  public static FragmentPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to create layout params for the root. The root is attached
    // below when requested, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_play_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Each null result breaks out with id holding the missing view, so later lookups are skipped
    // and only the first absent id in this order is reported.
    missingId: {
      id = R.id.fl_progress;
      FrameLayout flProgress = rootView.findViewById(id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.gs_video_player;
      // findViewById searches the root and its descendants, casting the match to SampleCoverVideo.
      // A match of another class throws ClassCastException, not the missing-view error.
      SampleCoverVideo gsVideoPlayer = rootView.findViewById(id);
      if (gsVideoPlayer == null) {
        break missingId;
      }

      id = R.id.imm_bar;
      View immBar = rootView.findViewById(id);
      if (immBar == null) {
        break missingId;
      }

      id = R.id.imv_bottom_shadow;
      ImageView imvBottomShadow = rootView.findViewById(id);
      if (imvBottomShadow == null) {
        break missingId;
      }

      id = R.id.imv_close;
      ImageView imvClose = rootView.findViewById(id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.imv_head_shadow;
      ImageView imvHeadShadow = rootView.findViewById(id);
      if (imvHeadShadow == null) {
        break missingId;
      }

      id = R.id.imv_player_normal;
      ImageView imvPlayerNormal = rootView.findViewById(id);
      if (imvPlayerNormal == null) {
        break missingId;
      }

      id = R.id.menu_view;
      // Found as a plain View, then wrapped by ViewMediaMenuBinding so the menu's children are
      // resolved by that class.
      View menuView = rootView.findViewById(id);
      if (menuView == null) {
        break missingId;
      }
      ViewMediaMenuBinding binding_menuView = ViewMediaMenuBinding.bind(menuView);

      // Runs after the menu binding is built, so a missing view from here on is reported after the
      // menu has already been bound.
      id = R.id.mnb_music_spin;
      MusicalNoteBeatLayout mnbMusicSpin = rootView.findViewById(id);
      if (mnbMusicSpin == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tv_countdown_time;
      TextView tvCountdownTime = rootView.findViewById(id);
      if (tvCountdownTime == null) {
        break missingId;
      }

      id = R.id.tv_countdown_title;
      TextView tvCountdownTitle = rootView.findViewById(id);
      if (tvCountdownTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = rootView.findViewById(id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a tree topped by another class throws
      // ClassCastException.
      return new FragmentPlayVideoBinding((FrameLayout) rootView, flProgress, gsVideoPlayer,
          immBar, imvBottomShadow, imvClose, imvHeadShadow, imvPlayerNormal, binding_menuView,
          mnbMusicSpin, progressView, tvCountdownTime, tvCountdownTitle, tvVideoTitle);
    }
    // Only reached after a break. For a missing progress_view, the package:type/entry name makes
    // the message end in id/progress_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
