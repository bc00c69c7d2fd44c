/*
 * Stand-in for the Alivc live pusher's com.alivc.live.pusher.AlivcLivePushBGMListener (the pusher
 * is not served): background-music events; the stand-in plays no music and sends none.
 */
package com.alivc.live.pusher;

public interface AlivcLivePushBGMListener {
    void onStarted();

    void onStoped();

    void onPaused();

    void onResumed();

    void onProgress(long progress, long duration);

    void onCompleted();

    void onDownloadTimeout();

    void onOpenFailed();
}
