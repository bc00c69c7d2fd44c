/*
 * Stand-in for mobile-ffmpeg's com.arthenica.mobileffmpeg.ExecuteCallback.
 */
package com.arthenica.mobileffmpeg;

public interface ExecuteCallback {
    void apply(long executionId, int returnCode);
}
