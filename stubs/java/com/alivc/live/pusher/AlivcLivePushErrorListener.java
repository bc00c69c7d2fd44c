/*
 * Stand-in for the Alivc live pusher's com.alivc.live.pusher.AlivcLivePushErrorListener (the pusher
 * is not served).
 */
package com.alivc.live.pusher;

public interface AlivcLivePushErrorListener {
    void onSystemError(AlivcLivePusher livePusher, AlivcLivePushError error);

    void onSDKError(AlivcLivePusher livePusher, AlivcLivePushError error);
}
