/*
 * Stand-in for the Aliyun player SDK's com.aliyun.player.AliPlayer (AliyunPlayer is not served):
 * a player of one URL source. See ClockPlayer.
 */
package com.aliyun.player;

import com.aliyun.player.source.UrlSource;

public interface AliPlayer extends IPlayer {
    void setDataSource(UrlSource source);
}
