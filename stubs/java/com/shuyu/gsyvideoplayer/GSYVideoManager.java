/*
 * Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.GSYVideoManager (GSYVideoPlayer is not
 * served, and its IJK players are native). The one shared "media player" of the app: it keeps the
 * player options set at start-up, which player view owns the media (the listener), the list tag
 * and position of that player, and the mute flag.
 *
 * There is no decoding. The media is a clock driven by the main looper: prepare() answers
 * onPrepared after PREPARE_DELAY_MS with the video's length (read with MediaMetadataRetriever for
 * a local file or content URI, DEFAULT_DURATION_MS for anything else), start() runs the clock, and
 * the end of the video is reported with onAutoCompletion. A local file that does not exist is
 * reported with onError. The position is read from SystemClock.uptimeMillis(), so under
 * Robolectric it advances with the main looper (ShadowLooper.idleFor).
 */
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GSYVideoManager {
    /** How long preparing takes. */
    public static final long PREPARE_DELAY_MS = 300;
    /** The length given to a video whose length cannot be read (a remote URL). */
    public static final long DEFAULT_DURATION_MS = 60_000;
    /** onError's "what" for a file that does not exist. */
    public static final int ERROR_NO_SOURCE = -1004;

    private static GSYVideoManager instance;

    private List<VideoOptionModel> optionModelList = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private GSYMediaPlayerListener listener;
    private String playTag = "";
    private int playPosition = -1;
    private boolean needMute;

    // the media clock
    private Context context;
    private String url;
    private boolean prepared;
    private boolean playing;
    private long duration;
    private long position;
    private long anchorUptime;

    private final Runnable prepareDone = this::onPrepareDone;
    private final Runnable completion = this::onPlaybackEnd;

    public static synchronized GSYVideoManager instance() {
        if (instance == null) {
            instance = new GSYVideoManager();
        }
        return instance;
    }

    public List<VideoOptionModel> getOptionModelList() {
        return optionModelList;
    }

    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
        this.optionModelList = optionModelList;
    }

    /** The player view that owns the media, or null. */
    public GSYMediaPlayerListener listener() {
        return listener;
    }

    /** Hands the media to another view without stopping it (a fullscreen copy and back). */
    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener;
    }

    public String getPlayTag() {
        return playTag;
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag == null ? "" : playTag;
    }

    /** The list position of the player that owns the media; -1 when none was given. */
    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public boolean isNeedMute() {
        return needMute;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    /**
     * Starts preparing url for listener. A different player that owned the media is stopped first
     * (told onCompletion).
     */
    public void prepare(Context context, String url, Map<String, String> headers,
            GSYMediaPlayerListener listener) {
        GSYMediaPlayerListener previous = this.listener;
        stopClock();
        this.context = context == null ? null : context.getApplicationContext();
        this.url = url;
        this.listener = listener;
        if (previous != null && previous != listener) {
            previous.onCompletion();
        }
        handler.postDelayed(prepareDone, PREPARE_DELAY_MS);
    }

    /** Starts or resumes the clock of a prepared video. */
    public void start() {
        if (!prepared || playing) {
            return;
        }
        if (position >= duration) {
            position = 0;
        }
        playing = true;
        anchorUptime = SystemClock.uptimeMillis();
        handler.postDelayed(completion, duration - position);
    }

    public void pause() {
        if (!playing) {
            return;
        }
        position = getCurrentPosition();
        playing = false;
        handler.removeCallbacks(completion);
    }

    public void seekTo(long msec) {
        if (!prepared) {
            return;
        }
        position = Math.max(0, Math.min(msec, duration));
        if (playing) {
            handler.removeCallbacks(completion);
            anchorUptime = SystemClock.uptimeMillis();
            handler.postDelayed(completion, duration - position);
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public long getCurrentPosition() {
        if (!playing) {
            return position;
        }
        return Math.min(duration, position + SystemClock.uptimeMillis() - anchorUptime);
    }

    public long getDuration() {
        return duration;
    }

    /** Stops the clock and forgets the media; the listener is left as it is. */
    public void releaseMediaPlayer() {
        stopClock();
        url = null;
    }

    /** Stops whatever plays: its player goes back to normal, and the tag and position are cleared. */
    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        GSYMediaPlayerListener current = manager.listener;
        manager.listener = null;
        manager.releaseMediaPlayer();
        manager.playTag = "";
        manager.playPosition = -1;
        if (current != null) {
            current.onCompletion();
        }
    }

    /** The host is paused: the playing player pauses. */
    public static void onPause() {
        GSYMediaPlayerListener current = instance().listener;
        if (current != null) {
            current.onVideoPause();
        }
    }

    /** The host is resumed: a paused player plays on. */
    public static void onResume() {
        GSYMediaPlayerListener current = instance().listener;
        if (current != null) {
            current.onVideoResume();
        }
    }

    /**
     * Closes the fullscreen player shown in context's activity, if there is one.
     *
     * @return true when one was closed (the back press is used up)
     */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = GSYBaseVideoPlayer.scanForActivity(context);
        if (activity == null) {
            return false;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return false;
        }
        View full = content.findViewById(GSYBaseVideoPlayer.FULLSCREEN_ID);
        if (full instanceof GSYBaseVideoPlayer) {
            ((GSYBaseVideoPlayer) full).clearFullscreenLayout();
            return true;
        }
        return false;
    }

    private void stopClock() {
        handler.removeCallbacks(prepareDone);
        handler.removeCallbacks(completion);
        prepared = false;
        playing = false;
        duration = 0;
        position = 0;
    }

    private void onPrepareDone() {
        File local = localFile(url);
        if (local != null && !local.isFile()) {
            GSYMediaPlayerListener current = listener;
            if (current != null) {
                current.onError(ERROR_NO_SOURCE, 0);
            }
            return;
        }
        duration = readDuration(url, local);
        position = 0;
        prepared = true;
        GSYMediaPlayerListener current = listener;
        if (current != null) {
            current.onPrepared();
        }
    }

    private void onPlaybackEnd() {
        position = duration;
        playing = false;
        GSYMediaPlayerListener current = listener;
        if (current != null) {
            current.onAutoCompletion();
        }
    }

    /** The file a local URL (an absolute path or file://) names, or null for other URLs. */
    private static File localFile(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (url.startsWith("/")) {
            return new File(url);
        }
        if (url.startsWith("file://")) {
            String path = Uri.parse(url).getPath();
            return path == null ? null : new File(path);
        }
        return null;
    }

    private long readDuration(String url, File local) {
        boolean content = url != null && url.startsWith("content://");
        if (local == null && !content) {
            return DEFAULT_DURATION_MS;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (local != null) {
                retriever.setDataSource(local.getAbsolutePath());
            } else if (context != null) {
                retriever.setDataSource(context, Uri.parse(url));
            } else {
                return DEFAULT_DURATION_MS;
            }
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            long ms = value == null ? 0 : Long.parseLong(value.trim());
            return ms > 0 ? ms : DEFAULT_DURATION_MS;
        } catch (RuntimeException e) {
            return DEFAULT_DURATION_MS;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to release
            }
        }
    }
}
