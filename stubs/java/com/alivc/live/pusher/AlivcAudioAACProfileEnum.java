/*
 * Stand-in for the Alivc live pusher's com.alivc.live.pusher.AlivcAudioAACProfileEnum (the pusher is not served; it
 * drives the camera and an RTMP stream natively): the audio encoder profile, with the value the app sets.
 */
package com.alivc.live.pusher;

public enum AlivcAudioAACProfileEnum {
    AAC_LC
}
