/*
 * Stand-in for Umeng Share's com.umeng.socialize.UMShareListener (Umeng Share is not served).
 * The callbacks a share reports through: started, succeeded, failed with a cause, cancelled.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {
    void onStart(SHARE_MEDIA platform);

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    void onCancel(SHARE_MEDIA platform);
}
