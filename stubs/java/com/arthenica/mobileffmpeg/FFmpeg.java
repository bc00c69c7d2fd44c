/*
 * Stand-in for mobile-ffmpeg's com.arthenica.mobileffmpeg.FFmpeg (ffmpeg is a native library). No
 * ffmpeg runs here: an execution logs that and ends with a failure code, on the main looper as the
 * library delivers its callbacks.
 */
package com.arthenica.mobileffmpeg;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicLong;

public class FFmpeg {
    private static final AtomicLong EXECUTION_IDS = new AtomicLong(3000);
    private static final int RETURN_CODE_UNAVAILABLE = 1;

    public static long executeAsync(String command, ExecuteCallback callback) {
        long executionId = EXECUTION_IDS.incrementAndGet();
        new Handler(Looper.getMainLooper()).post(() -> {
            LogCallback log = Config.logCallback;
            if (log != null) {
                log.apply(new LogMessage(executionId, "ffmpeg is not available: " + command));
            }
            callback.apply(executionId, RETURN_CODE_UNAVAILABLE);
        });
        return executionId;
    }

    public static void cancel() {
    }
}
