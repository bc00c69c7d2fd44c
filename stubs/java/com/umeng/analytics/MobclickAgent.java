/*
 * Stand-in for Umeng's com.umeng.analytics.MobclickAgent (umsdk common; analytics is a remote
 * service, and the served jar does not pass JVM verification). Records the crash-report setting
 * only: no handler for uncaught exceptions is installed and nothing is reported.
 */
package com.umeng.analytics;

public class MobclickAgent {
    static boolean catchUncaughtExceptions;

    public static void setCatchUncaughtExceptions(boolean enabled) {
        catchUncaughtExceptions = enabled;
    }
}
