/*
 * Stand-in for the Alivc live pusher's com.alivc.live.pusher.AlivcLivePushStatsInfo (the pusher is
 * not served): the push statistics handed to the info listener; the stand-in sends none.
 */
package com.alivc.live.pusher;

public class AlivcLivePushStatsInfo {
}
