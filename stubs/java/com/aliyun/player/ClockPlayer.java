/*
 * Stand-in for the player the Aliyun player SDK's AliPlayerFactory makes (AliyunPlayer is not
 * served; it decodes and renders natively). No decoding and no picture: the media is a clock driven
 * by the main looper, like the GSYVideoPlayer stand-in's. prepare() answers onPrepared after
 * PREPARE_DELAY_MS (a source without a URL goes to the error state instead), start() runs the
 * clock and reports AutoPlayStart through the info listener. A live stream (rtmp://, artc:// or a
 * .flv address) plays until it is stopped; anything else is a recording of RECORDING_DURATION_MS,
 * whose end is reported with onCompletion. The position is read from SystemClock.uptimeMillis(), so
 * under Robolectric it advances with the main looper (ShadowLooper.idleFor).
 *
 * getState() (IPlayer's state numbers), getUrl() and latest() are the stand-in's own: they let the
 * host see what the app's player does.
 */
package com.aliyun.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;

public class ClockPlayer implements AliPlayer {
    /** How long preparing takes. */
    public static final long PREPARE_DELAY_MS = 300;
    /** The length of a recording (the stand-in cannot read it from a remote address). */
    public static final long RECORDING_DURATION_MS = 60_000;

    private static ClockPlayer latest;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable prepareDone = this::onPrepareDone;
    private final Runnable end = this::onEnd;

    private OnPreparedListener preparedListener;
    private OnCompletionListener completionListener;
    private OnInfoListener infoListener;
    private SurfaceHolder display;
    private int backgroundColor;

    private String url;
    private int state = idle;
    private boolean live;
    private long position;
    private long anchorUptime;

    ClockPlayer(Context context) {
        latest = this;
    }

    /** The player made last, or null. */
    public static ClockPlayer latest() {
        return latest;
    }

    public int getState() {
        return state;
    }

    public String getUrl() {
        return url;
    }

    /** Whether the source is a live stream, which has no end. */
    public boolean isLive() {
        return live;
    }

    /** Milliseconds played. */
    public long getPosition() {
        return state == started ? position + SystemClock.uptimeMillis() - anchorUptime : position;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        infoListener = listener;
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        display = holder;
    }

    @Override
    public void redraw() {
    }

    @Override
    public void setVideoBackgroundColor(int color) {
        backgroundColor = color;
    }

    @Override
    public void setDataSource(UrlSource source) {
        stopClock();
        url = source == null ? null : source.getUri();
        state = initalized;
    }

    @Override
    public void prepare() {
        stopClock();
        if (TextUtils.isEmpty(url)) {
            state = error;
            return;
        }
        handler.postDelayed(prepareDone, PREPARE_DELAY_MS);
    }

    private void onPrepareDone() {
        live = isLiveUrl(url);
        position = 0;
        state = prepared;
        if (preparedListener != null) {
            preparedListener.onPrepared();
        }
    }

    @Override
    public void start() {
        if (state != prepared && state != paused && state != completion) {
            return;
        }
        if (state == completion) {
            position = 0;
        }
        state = started;
        anchorUptime = SystemClock.uptimeMillis();
        if (!live) {
            handler.postDelayed(end, RECORDING_DURATION_MS - position);
        }
        if (infoListener != null) {
            InfoBean info = new InfoBean();
            info.setCode(InfoCode.AutoPlayStart);
            info.setExtraValue(position);
            infoListener.onInfo(info);
        }
    }

    @Override
    public void pause() {
        if (state != started) {
            return;
        }
        position = getPosition();
        handler.removeCallbacks(end);
        state = paused;
    }

    @Override
    public void stop() {
        if (state == idle || state == error) {
            return;
        }
        position = getPosition();
        stopClock();
        state = stopped;
    }

    @Override
    public void reset() {
        stopClock();
        url = null;
        position = 0;
        state = idle;
    }

    @Override
    public void release() {
        reset();
        preparedListener = null;
        completionListener = null;
        infoListener = null;
        display = null;
    }

    private void onEnd() {
        position = RECORDING_DURATION_MS;
        state = completion;
        if (completionListener != null) {
            completionListener.onCompletion();
        }
    }

    private void stopClock() {
        handler.removeCallbacks(prepareDone);
        handler.removeCallbacks(end);
    }

    private static boolean isLiveUrl(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase();
        String path = uri.getPath() == null ? "" : uri.getPath().toLowerCase();
        return scheme.equals("rtmp") || scheme.equals("artc") || path.endsWith(".flv");
    }
}
