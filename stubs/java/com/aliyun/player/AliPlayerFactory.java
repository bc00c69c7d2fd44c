/*
 * Stand-in for the Aliyun player SDK's com.aliyun.player.AliPlayerFactory (AliyunPlayer is not
 * served): it makes the stand-in player, ClockPlayer.
 */
package com.aliyun.player;

import android.content.Context;

public class AliPlayerFactory {
    public static AliPlayer createAliPlayer(Context context) {
        return new ClockPlayer(context);
    }
}
