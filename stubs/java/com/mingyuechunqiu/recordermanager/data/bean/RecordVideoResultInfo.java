/*
 * Stand-in for the result of RecorderManager's video recording (RecorderManager is not served):
 * where the video was stored and how long it is.
 */
package com.mingyuechunqiu.recordermanager.data.bean;

public class RecordVideoResultInfo {
    private final String filePath;
    private final int duration;

    public RecordVideoResultInfo(String filePath, int duration) {
        this.filePath = filePath;
        this.duration = duration;
    }

    /** The absolute path of the video file. */
    public String getFilePath() {
        return filePath;
    }

    /** The length of the video in milliseconds (0 when it could not be read). */
    public int getDuration() {
        return duration;
    }
}
