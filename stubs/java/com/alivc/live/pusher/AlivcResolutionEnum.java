/*
 * Stand-in for the Alivc live pusher's com.alivc.live.pusher.AlivcResolutionEnum (the pusher is not served; it
 * drives the camera and an RTMP stream natively): the push resolution, with the value the app sets.
 */
package com.alivc.live.pusher;

public enum AlivcResolutionEnum {
    RESOLUTION_540P
}
