/*
 * Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.GSYBaseActivityDetail (GSYVideoPlayer is
 * not served). An activity showing a detail player: initVideo() makes its OrientationUtils and ties
 * the player's fullscreen button to a window fullscreen copy (then clickForFullScreen); the
 * activity is a VideoAllCallBack whose callbacks do nothing unless overridden; back closes a
 * fullscreen copy first; the player pauses and resumes with the activity.
 */
package com.shuyu.gsyvideoplayer;

import androidx.appcompat.app.AppCompatActivity;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public abstract class GSYBaseActivityDetail<T extends GSYBaseVideoPlayer> extends AppCompatActivity
        implements VideoAllCallBack {
    protected OrientationUtils orientationUtils;

    public void initVideo() {
        T player = getGSYVideoPlayer();
        orientationUtils = new OrientationUtils(this, player);
        // Rotation follows getDetailOrientationRotateAuto() from the start here; the library's
        // class disables it at this point and enables it only in onPrepared, which is empty below.
        orientationUtils.setEnable(getDetailOrientationRotateAuto());
        if (player instanceof GSYVideoPlayer) {
            ((GSYVideoPlayer) player).getFullscreenButton().setOnClickListener(v -> {
                player.startWindowFullscreen(this, true, true);
                clickForFullScreen();
            });
        }
    }

    public abstract T getGSYVideoPlayer();

    public abstract GSYVideoOptionBuilder getGSYVideoOptionBuilder();

    public abstract void clickForFullScreen();

    public abstract boolean getDetailOrientationRotateAuto();

    @Override
    public void onBackPressed() {
        // The library's class first returns the screen to portrait through orientationUtils; this
        // stub goes straight to closing the fullscreen copy.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        T player = getGSYVideoPlayer();
        if (player != null) {
            player.getCurrentPlayer().onVideoPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        T player = getGSYVideoPlayer();
        if (player != null) {
            player.getCurrentPlayer().onVideoResume();
        }
    }

    @Override
    public void onStartPrepared(String url, Object... objects) {
    }

    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {
    }

    @Override
    public void onClickStop(String url, Object... objects) {
    }

    @Override
    public void onClickResume(String url, Object... objects) {
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
    }

    @Override
    public void onComplete(String url, Object... objects) {
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
    }

    /**
     * Empty in this stub; the library's version also returns the screen to portrait.
     */
    @Override
    public void onQuitFullscreen(String url, Object... objects) {
    }

    @Override
    public void onPlayError(String url, Object... objects) {
    }
}
