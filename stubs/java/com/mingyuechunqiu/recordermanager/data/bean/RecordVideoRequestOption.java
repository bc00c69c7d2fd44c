/*
 * Stand-in for RecorderManager's com.mingyuechunqiu.recordermanager.data.bean.RecordVideoRequestOption
 * (RecorderManager is not served). The options of a record request. The system camera that this
 * stand-in asks to record takes none the app sets, so it has only its constructor.
 */
package com.mingyuechunqiu.recordermanager.data.bean;

public class RecordVideoRequestOption {
    public RecordVideoRequestOption() {
    }
}
