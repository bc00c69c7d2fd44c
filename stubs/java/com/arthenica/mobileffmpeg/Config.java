/*
 * Stand-in for mobile-ffmpeg's com.arthenica.mobileffmpeg.Config (com.arthenica:mobile-ffmpeg, not
 * served and native). The return codes and the log callback the app registers.
 */
package com.arthenica.mobileffmpeg;

public class Config {
    public static final int RETURN_CODE_SUCCESS = 0;
    public static final int RETURN_CODE_CANCEL = 255;

    static LogCallback logCallback;

    public static void enableLogCallback(LogCallback callback) {
        logCallback = callback;
    }
}
