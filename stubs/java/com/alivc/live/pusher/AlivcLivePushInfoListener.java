/*
 * Stand-in for the Alivc live pusher's com.alivc.live.pusher.AlivcLivePushInfoListener (the pusher
 * is not served): the preview and push states, as the stand-in pusher reports them.
 */
package com.alivc.live.pusher;

public interface AlivcLivePushInfoListener {
    void onPreviewStarted(AlivcLivePusher livePusher);

    void onPreviewStoped(AlivcLivePusher livePusher);

    void onPushStarted(AlivcLivePusher livePusher);

    void onPushPauesed(AlivcLivePusher livePusher);

    void onPushResumed(AlivcLivePusher livePusher);

    void onPushStoped(AlivcLivePusher livePusher);

    void onPushRestarted(AlivcLivePusher livePusher);

    void onFirstFramePreviewed(AlivcLivePusher livePusher);

    void onDropFrame(AlivcLivePusher livePusher, int countBef, int countAft);

    void onAdjustBitRate(AlivcLivePusher livePusher, int curBr, int targetBr);

    void onAdjustFps(AlivcLivePusher livePusher, int curFps, int targetFps);

    void onPushStatistics(AlivcLivePusher livePusher, AlivcLivePushStatsInfo statsInfo);

    void onFirstAVFramePushed(AlivcLivePusher livePusher);
}
