/*
 * Stand-in for Umeng Share's com.umeng.socialize.bean.SHARE_MEDIA (Umeng Share is not served).
 * The share targets the app uses: a WeChat chat and the WeChat Moments feed.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
