/*
 * Stand-in for Umeng's com.umeng.commonsdk.UMConfigure (umsdk common). The served common jar
 * (com.umeng.umsdk:common:9.4.4) fails JVM bytecode verification (its classes are version 51 with
 * no stack map frames), and its init starts a sender thread to Umeng's servers. This one only
 * records the configuration; nothing is collected or sent.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    static boolean logEnabled;
    static String appKey;
    static String channel;
    static int deviceType;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void init(Context context, String appKey, String channel, int deviceType,
            String pushSecret) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
        UMConfigure.deviceType = deviceType;
    }
}
