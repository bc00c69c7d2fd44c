/*
 * Stand-in for the Alivc live pusher's com.alivc.live.pusher.AlivcPreviewOrientationEnum (the pusher is not served; it
 * drives the camera and an RTMP stream natively): the preview orientation, with the value the app sets.
 */
package com.alivc.live.pusher;

public enum AlivcPreviewOrientationEnum {
    ORIENTATION_PORTRAIT
}
