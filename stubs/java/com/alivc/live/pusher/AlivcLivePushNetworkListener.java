/*
 * Stand-in for the Alivc live pusher's com.alivc.live.pusher.AlivcLivePushNetworkListener (the
 * pusher is not served): network events; the stand-in has no network and sends none.
 */
package com.alivc.live.pusher;

public interface AlivcLivePushNetworkListener {
    void onNetworkPoor(AlivcLivePusher livePusher);

    void onNetworkRecovery(AlivcLivePusher livePusher);

    void onReconnectStart(AlivcLivePusher livePusher);

    void onReconnectSucceed(AlivcLivePusher livePusher);

    void onReconnectFail(AlivcLivePusher livePusher);

    String onPushURLAuthenticationOverdue(AlivcLivePusher livePusher);

    void onSendDataTimeout(AlivcLivePusher livePusher);

    void onConnectFail(AlivcLivePusher livePusher);

    void onSendMessage(AlivcLivePusher livePusher);

    void onConnectionLost(AlivcLivePusher livePusher);

    void onPacketsLost(AlivcLivePusher livePusher);
}
