/*
 * Stand-in for RecorderManager's com.mingyuechunqiu.recordermanager.data.bean.RecordVideoOption
 * (RecorderManager is not served). Options of the library's own recording screen, which the
 * system camera replaces here; the app only makes one.
 */
package com.mingyuechunqiu.recordermanager.data.bean;

public class RecordVideoOption {
    public RecordVideoOption() {
    }
}
