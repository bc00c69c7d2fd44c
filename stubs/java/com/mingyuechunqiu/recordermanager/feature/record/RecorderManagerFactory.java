/*
 * Stand-in for RecorderManager's com.mingyuechunqiu.recordermanager.feature.record.RecorderManagerFactory
 * (RecorderManager is not served; its recorder drives the camera with MediaRecorder). Hands out
 * the record request, which asks the system camera to record a video, and the parser of its result.
 */
package com.mingyuechunqiu.recordermanager.feature.record;

import android.content.Context;

public final class RecorderManagerFactory {
    /** The application context of the last request; the parser reads the result through it. */
    private static Context appContext;

    private RecorderManagerFactory() {
    }

    public static RecordVideoRequest getRecordVideoRequest() {
        return new RecordVideoRequest();
    }

    public static RecordVideoResultParser getRecordVideoResultParser() {
        return new RecordVideoResultParser();
    }

    static void rememberContext(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }

    static Context context() {
        return appContext;
    }
}
