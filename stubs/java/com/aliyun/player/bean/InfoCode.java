/*
 * Stand-in for the Aliyun player SDK's com.aliyun.player.bean.InfoCode (AliyunPlayer is not served):
 * the kinds of information the stand-in player reports.
 */
package com.aliyun.player.bean;

public enum InfoCode {
    Unknown,
    AutoPlayStart,
    CurrentPosition
}
