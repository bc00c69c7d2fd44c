/*
 * Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener
 * (GSYVideoPlayer is not served). Told on each progress tick while a player plays.
 */
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    /**
     * @param progress        played share of the video, 0..100
     * @param secProgress     buffered share, 0..100
     * @param currentPosition position in milliseconds
     * @param duration        length in milliseconds
     */
    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
