/*
 * Stand-in for Umeng Share's com.umeng.socialize.PlatformConfig (Umeng Share is not served).
 * Keeps the WeChat app id, secret and FileProvider authority the app configures at start-up; nothing
 * is sent anywhere.
 */
package com.umeng.socialize;

public class PlatformConfig {
    static String weixinId;
    static String weixinSecret;
    static String wxFileProvider;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }

    public static void setWXFileProvider(String authority) {
        wxFileProvider = authority;
    }
}
