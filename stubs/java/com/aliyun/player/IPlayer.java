/*
 * Stand-in for the Aliyun player SDK's com.aliyun.player.IPlayer (AliyunPlayer is not served, and it
 * decodes natively): the player's states and the listeners the app sets. See ClockPlayer.
 */
package com.aliyun.player;

import android.view.SurfaceHolder;
import com.aliyun.player.bean.InfoBean;

public interface IPlayer {
    int unknow = -1;
    int idle = 0;
    int initalized = 1;
    int prepared = 2;
    int started = 3;
    int paused = 4;
    int stopped = 5;
    int completion = 6;
    int error = 7;

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnCompletionListener {
        void onCompletion();
    }

    interface OnInfoListener {
        void onInfo(InfoBean infoBean);
    }

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnInfoListener(OnInfoListener listener);

    void setDisplay(SurfaceHolder holder);

    void redraw();

    void setVideoBackgroundColor(int color);

    void prepare();

    void start();

    void pause();

    void stop();

    void reset();

    void release();
}
