/*
 * Stand-in for AMap's com.amap.api.maps.MapsInitializer (3D map SDK). The served 3dmap jars (up to
 * 8.0.0) lack the privacy calls and carry native code, so the app does not declare them. Keeps the
 * privacy flags the app sets before any map use.
 */
package com.amap.api.maps;

import android.content.Context;

public class MapsInitializer {
    static boolean privacyContains;
    static boolean privacyShown;
    static boolean privacyAgreed;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContains = isContains;
        privacyShown = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }
}
