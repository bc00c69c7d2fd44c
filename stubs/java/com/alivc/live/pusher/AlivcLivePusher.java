/*
 * Stand-in for the Alivc live pusher's com.alivc.live.pusher.AlivcLivePusher (the pusher is not
 * served; it drives the camera and pushes an RTMP stream from native code). No device and no
 * stream: the camera preview on the given surface and the push to the given URL are states,
 * reported on the main looper through the listeners the app sets, as the SDK reports them from its
 * own threads. startPush needs a running preview and an rtmp:// (or artc://) URL; otherwise the
 * error listener gets an SDK error and nothing is pushed.
 */
package com.alivc.live.pusher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

public class AlivcLivePusher {
    private final Handler main = new Handler(Looper.getMainLooper());
    private AlivcLivePushConfig config;
    private AlivcLivePushErrorListener errorListener;
    private AlivcLivePushInfoListener infoListener;
    private AlivcLivePushNetworkListener networkListener;
    private AlivcLivePushBGMListener bgmListener;
    private SurfaceView previewView;
    private boolean previewing;
    private boolean pushing;
    private boolean frontCamera = true;
    private String pushUrl;

    public void init(Context context, AlivcLivePushConfig config) {
        this.config = config;
    }

    public void setLivePushErrorListener(AlivcLivePushErrorListener listener) {
        errorListener = listener;
    }

    public void setLivePushInfoListener(AlivcLivePushInfoListener listener) {
        infoListener = listener;
    }

    public void setLivePushNetworkListener(AlivcLivePushNetworkListener listener) {
        networkListener = listener;
    }

    public void setLivePushBGMListener(AlivcLivePushBGMListener listener) {
        bgmListener = listener;
    }

    /** Starts the camera preview on the surface: onPreviewStarted, then onFirstFramePreviewed. */
    public void startPreview(SurfaceView surfaceView) {
        if (config == null) {
            throw new IllegalStateException("startPreview before init");
        }
        if (previewing) {
            return;
        }
        previewView = surfaceView;
        previewing = true;
        main.post(() -> {
            if (infoListener != null) {
                infoListener.onPreviewStarted(this);
                infoListener.onFirstFramePreviewed(this);
            }
        });
    }

    public void stopPreview() {
        if (!previewing) {
            return;
        }
        previewing = false;
        previewView = null;
        main.post(() -> {
            if (infoListener != null) {
                infoListener.onPreviewStoped(this);
            }
        });
    }

    /** Pushes to the URL: onPushStarted, then onFirstAVFramePushed; a bad URL or no preview is an SDK error. */
    public void startPush(String url) {
        if (pushing) {
            return;
        }
        if (!previewing || url == null || !(url.startsWith("rtmp://") || url.startsWith("artc://"))) {
            AlivcLivePushError error = new AlivcLivePushError(-1,
                    previewing ? "invalid push url: " + url : "push started without a preview");
            main.post(() -> {
                if (errorListener != null) {
                    errorListener.onSDKError(this, error);
                }
            });
            return;
        }
        pushUrl = url;
        pushing = true;
        main.post(() -> {
            if (infoListener != null) {
                infoListener.onPushStarted(this);
                infoListener.onFirstAVFramePushed(this);
            }
        });
    }

    public void stopPush() {
        if (!pushing) {
            return;
        }
        pushing = false;
        main.post(() -> {
            if (infoListener != null) {
                infoListener.onPushStoped(this);
            }
        });
    }

    public boolean isPushing() {
        return pushing;
    }

    /** The URL of the running (or last) push. */
    public String getPushUrl() {
        return pushUrl;
    }

    /** Releases the pusher: the push and the preview end, and no listener is called after this. */
    public void destroy() {
        pushing = false;
        previewing = false;
        previewView = null;
        errorListener = null;
        infoListener = null;
        networkListener = null;
        bgmListener = null;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }
}
