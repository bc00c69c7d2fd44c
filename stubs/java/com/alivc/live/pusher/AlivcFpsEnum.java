/*
 * Stand-in for the Alivc live pusher's com.alivc.live.pusher.AlivcFpsEnum (the pusher is not served; it
 * drives the camera and an RTMP stream natively): the push frame rate, with the value the app sets.
 */
package com.alivc.live.pusher;

public enum AlivcFpsEnum {
    FPS_20
}
