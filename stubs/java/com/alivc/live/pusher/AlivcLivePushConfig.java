/*
 * Stand-in for the Alivc live pusher's com.alivc.live.pusher.AlivcLivePushConfig (the pusher is not
 * served): the push settings the app sets; the stand-in pusher keeps them and encodes nothing.
 */
package com.alivc.live.pusher;

/**
 * Keeps the push settings as plain fields with fixed defaults (540P, 20 fps, bitrate control on,
 * portrait, AAC-LC) and does nothing with them.
 */
public class AlivcLivePushConfig {
    private AlivcResolutionEnum resolution = AlivcResolutionEnum.RESOLUTION_540P;
    private AlivcFpsEnum fps = AlivcFpsEnum.FPS_20;
    private boolean enableBitrateControl = true;
    private AlivcPreviewOrientationEnum previewOrientation = AlivcPreviewOrientationEnum.ORIENTATION_PORTRAIT;
    private AlivcAudioAACProfileEnum audioProfile = AlivcAudioAACProfileEnum.AAC_LC;

    public AlivcResolutionEnum getResolution() { return resolution; }
    public void setResolution(AlivcResolutionEnum resolution) { this.resolution = resolution; }
    public AlivcFpsEnum getFps() { return fps; }
    public void setFps(AlivcFpsEnum fps) { this.fps = fps; }
    public boolean getEnableBitrateControl() { return enableBitrateControl; }
    public void setEnableBitrateControl(boolean enableBitrateControl) { this.enableBitrateControl = enableBitrateControl; }
    public AlivcPreviewOrientationEnum getPreviewOrientation() { return previewOrientation; }
    public void setPreviewOrientation(AlivcPreviewOrientationEnum previewOrientation) { this.previewOrientation = previewOrientation; }
    public AlivcAudioAACProfileEnum getAudioProfile() { return audioProfile; }
    public void setAudioProfile(AlivcAudioAACProfileEnum audioProfile) { this.audioProfile = audioProfile; }
}
