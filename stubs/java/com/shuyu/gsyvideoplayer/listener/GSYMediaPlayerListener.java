/*
 * Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener
 * (GSYVideoPlayer is not served). What GSYVideoManager tells the player view that owns the media.
 */
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {
    /** The media is prepared: duration known, ready to start. */
    void onPrepared();

    /** Playback reached the end. */
    void onAutoCompletion();

    /** The media was released, or handed to another player: this one is stopped. */
    void onCompletion();

    /** The media cannot be played. */
    void onError(int what, int extra);

    /** The host paused (GSYVideoManager.onPause). */
    void onVideoPause();

    /** The host resumed (GSYVideoManager.onResume). */
    void onVideoResume();
}
