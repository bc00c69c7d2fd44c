/*
 * Stand-in for RecorderManager's com.mingyuechunqiu.recordermanager.data.bean.RecorderOption
 * (RecorderManager is not served). Options of the library's MediaRecorder, which the system camera
 * replaces here; the app only makes one.
 */
package com.mingyuechunqiu.recordermanager.data.bean;

public class RecorderOption {
    public RecorderOption() {
    }
}
