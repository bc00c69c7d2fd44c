/*
 * Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.listener.VideoAllCallBack (GSYVideoPlayer
 * is not served). The player's event callbacks; each gets the URL and extra objects: the title
 * first, then the player the event concerns (for the fullscreen ones, the player now shown).
 */
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    /** Preparation started (startPlayLogic). */
    void onStartPrepared(String url, Object... objects);

    /** Prepared; playback starts unless the player was paused meanwhile. */
    void onPrepared(String url, Object... objects);

    /** The start button was pressed on a stopped player. */
    void onClickStartIcon(String url, Object... objects);

    /** The start button paused a playing player. */
    void onClickStop(String url, Object... objects);

    /** The start button resumed a paused player. */
    void onClickResume(String url, Object... objects);

    /** Playback reached the end. */
    void onAutoComplete(String url, Object... objects);

    /** The player was stopped: released, or another player took the media over. */
    void onComplete(String url, Object... objects);

    /** A fullscreen copy of the player was opened; objects[1] is that copy. */
    void onEnterFullscreen(String url, Object... objects);

    /** The fullscreen copy was closed; objects[1] is the player shown again. */
    void onQuitFullscreen(String url, Object... objects);

    /** The video could not be played (no URL, or a local file that does not exist). */
    void onPlayError(String url, Object... objects);
}
