/*
 * Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.utils.OrientationUtils (GSYVideoPlayer is
 * not served). Turning the player with the phone follows the sensor; here there is no sensor, so
 * it keeps only whether turning is on.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {
    private boolean enable = true;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer player) {
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
