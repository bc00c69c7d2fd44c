/*
 * Stand-in for the Aliyun player SDK's com.aliyun.player.bean.InfoBean (AliyunPlayer is not served):
 * a piece of playing information, here the position the stand-in player reports.
 */
package com.aliyun.player.bean;

public class InfoBean {
    private InfoCode code = InfoCode.Unknown;
    private long extraValue;

    public InfoCode getCode() {
        return code;
    }

    public void setCode(InfoCode code) {
        this.code = code;
    }

    public long getExtraValue() {
        return extraValue;
    }

    public void setExtraValue(long extraValue) {
        this.extraValue = extraValue;
    }
}
