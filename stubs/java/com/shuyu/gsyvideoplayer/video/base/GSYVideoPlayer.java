/*
 * Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer (GSYVideoPlayer
 * is not served). Adds the controls, built in code: the cover (thumb) layer, a top bar with back
 * button and title, a start button in the middle, a loading spinner, and a bottom bar with the
 * times, a seek bar and the fullscreen button; in fullscreen a lock button when asked for. While
 * the player owns the media and plays, a main-looper tick every PROGRESS_INTERVAL_MS updates the
 * bar and tells the GSYVideoProgressListener.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import java.util.Locale;

public abstract class GSYVideoPlayer extends GSYBaseVideoPlayer {
    public static final long PROGRESS_INTERVAL_MS = 300;

    protected final FrameLayout mThumbImageViewLayout;
    protected View mThumbImageView;
    protected final LinearLayout mTopContainer;
    protected final ImageView mBackButton;
    protected final TextView mTitleTextView;
    protected final ImageView mStartButton;
    protected final ProgressBar mLoadingProgressBar;
    protected final LinearLayout mBottomContainer;
    protected final TextView mCurrentTimeTextView;
    protected final SeekBar mProgressBar;
    protected final TextView mTotalTimeTextView;
    protected final ImageView mFullscreenButton;
    protected final ImageView mLockScreen;

    protected boolean mTouchWiget = true;
    protected boolean mLockCurScreen;
    protected boolean mControlsShown = true;
    protected GSYVideoProgressListener mGSYVideoProgressListener;
    protected LockClickListener mLockClickListener;

    private final Handler mTickHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState == CURRENT_STATE_PLAYING && isCurrentMediaListener()) {
                reportProgress();
                mTickHandler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    public GSYVideoPlayer(Context context) {
        this(context, null);
    }

    /**
     * The controls are built in code here, with system drawables. The library instead inflates
     * each player's controls from the layout resource that getLayoutId gives.
     */
    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        Context c = getContext();

        mThumbImageViewLayout = new FrameLayout(c);
        addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mTopContainer = new LinearLayout(c);
        mTopContainer.setOrientation(LinearLayout.HORIZONTAL);
        mTopContainer.setGravity(Gravity.CENTER_VERTICAL);
        mBackButton = new ImageView(c);
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        mBackButton.setVisibility(GONE);
        mBackButton.setOnClickListener(v -> clearFullscreenLayout());
        mTopContainer.addView(mBackButton, new LinearLayout.LayoutParams(dp(40), dp(40)));
        mTitleTextView = new TextView(c);
        mTitleTextView.setTextColor(Color.WHITE);
        mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTitleTextView.setSingleLine(true);
        mTopContainer.addView(mTitleTextView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        addView(mTopContainer, new LayoutParams(LayoutParams.MATCH_PARENT, dp(48), Gravity.TOP));

        mStartButton = new ImageView(c);
        mStartButton.setImageResource(android.R.drawable.ic_media_play);
        mStartButton.setOnClickListener(v -> clickStartIcon());
        addView(mStartButton, new LayoutParams(dp(56), dp(56), Gravity.CENTER));

        mLoadingProgressBar = new ProgressBar(c);
        mLoadingProgressBar.setIndeterminate(true);
        mLoadingProgressBar.setVisibility(GONE);
        addView(mLoadingProgressBar, new LayoutParams(dp(48), dp(48), Gravity.CENTER));

        mBottomContainer = new LinearLayout(c);
        mBottomContainer.setOrientation(LinearLayout.HORIZONTAL);
        mBottomContainer.setGravity(Gravity.CENTER_VERTICAL);
        mCurrentTimeTextView = timeText(c);
        mBottomContainer.addView(mCurrentTimeTextView);
        mProgressBar = new SeekBar(c);
        mProgressBar.setMax(100);
        mProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Unlike the library, this stub tells the VideoAllCallBack nothing when the seek
                // bar is released. The library reports that touch through a seek-bar callback.
                int duration = getDuration();
                if (duration > 0) {
                    seekTo((long) duration * seekBar.getProgress() / 100);
                    reportProgress();
                }
            }
        });
        mBottomContainer.addView(mProgressBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mTotalTimeTextView = timeText(c);
        mBottomContainer.addView(mTotalTimeTextView);
        mFullscreenButton = new ImageView(c);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        mFullscreenButton.setOnClickListener(v -> {
            if (mIfCurrentIsFullscreen) {
                clearFullscreenLayout();
            } else {
                startWindowFullscreen(getContext(), true, true);
            }
        });
        mBottomContainer.addView(mFullscreenButton, new LinearLayout.LayoutParams(dp(40), dp(40)));
        addView(mBottomContainer, new LayoutParams(LayoutParams.MATCH_PARENT, dp(40), Gravity.BOTTOM));

        mLockScreen = new ImageView(c);
        mLockScreen.setImageResource(android.R.drawable.ic_lock_idle_lock);
        mLockScreen.setVisibility(GONE);
        mLockScreen.setOnClickListener(v -> {
            mLockCurScreen = !mLockCurScreen;
            mLockScreen.setImageResource(mLockCurScreen
                    ? android.R.drawable.ic_lock_lock : android.R.drawable.ic_lock_idle_lock);
            showControls(!mLockCurScreen);
            if (mLockClickListener != null) {
                mLockClickListener.onClick(v, mLockCurScreen);
            }
        });
        addView(mLockScreen, new LayoutParams(dp(40), dp(40), Gravity.START | Gravity.CENTER_VERTICAL));

        // A tap is the only thing that shows or hides the controls here, so they stay until the
        // next tap. The library hides them again by itself after a timeout.
        setOnClickListener(v -> onSurfaceClick());
        applyStateControls(mCurrentState);
        setTimeTexts(0, 0);
    }

    /** The start button: plays a stopped player, pauses a playing one, resumes a paused one. */
    protected void clickStartIcon() {
        switch (mCurrentState) {
            case CURRENT_STATE_PLAYING:
                onVideoPause();
                if (mVideoAllCallBack != null) {
                    mVideoAllCallBack.onClickStop(mUrl, mTitle, this);
                }
                break;
            case CURRENT_STATE_PAUSE:
                onVideoResume();
                if (mVideoAllCallBack != null) {
                    mVideoAllCallBack.onClickResume(mUrl, mTitle, this);
                }
                break;
            case CURRENT_STATE_PREPAREING:
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                break;
            // Playback starts at once in this stub. The library can first show a prompt before it
            // plays a network video over a connection that is not Wi-Fi.
            default:
                if (mVideoAllCallBack != null) {
                    mVideoAllCallBack.onClickStartIcon(mUrl, mTitle, this);
                }
                startPlayLogic();
                break;
        }
    }

    /** A tap on the picture: shows or hides the controls (nothing while locked). */
    protected void onSurfaceClick() {
        if (mLockCurScreen) {
            return;
        }
        showControls(!mControlsShown);
    }

    /** Shows or hides the top bar, start button and bottom bar. */
    protected void showControls(boolean show) {
        mControlsShown = show;
        mTopContainer.setVisibility(show ? VISIBLE : INVISIBLE);
        mBottomContainer.setVisibility(show ? VISIBLE : INVISIBLE);
        showStateControls(mCurrentState);
    }

    @Override
    protected void onStateUi(int state) {
        showStateControls(state);
        mTickHandler.removeCallbacks(mTick);
        if (state == CURRENT_STATE_PLAYING) {
            mTickHandler.post(mTick);
        } else if (state == CURRENT_STATE_NORMAL) {
            mProgressBar.setProgress(0);
            mProgressBar.setSecondaryProgress(0);
            setTimeTexts(0, 0);
        } else if (state == CURRENT_STATE_AUTO_COMPLETE) {
            mProgressBar.setProgress(100);
        }
    }

    /** Start button icon, spinner, thumb and back/lock buttons for a state. */
    protected void showStateControls(int state) {
        applyStateControls(state);
    }

    private void applyStateControls(int state) {
        boolean loading = state == CURRENT_STATE_PREPAREING
                || state == CURRENT_STATE_PLAYING_BUFFERING_START;
        mLoadingProgressBar.setVisibility(loading ? VISIBLE : GONE);
        mStartButton.setImageResource(state == CURRENT_STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        mStartButton.setVisibility(!loading && mControlsShown && !mLockCurScreen ? VISIBLE : INVISIBLE);
        boolean showThumb = state == CURRENT_STATE_NORMAL || state == CURRENT_STATE_PREPAREING
                || state == CURRENT_STATE_AUTO_COMPLETE || state == CURRENT_STATE_ERROR;
        mThumbImageViewLayout.setVisibility(showThumb ? VISIBLE : INVISIBLE);
        mBackButton.setVisibility(mIfCurrentIsFullscreen ? VISIBLE : GONE);
        mLockScreen.setVisibility(mIfCurrentIsFullscreen && mNeedLockFull ? VISIBLE : GONE);
    }

    /** Updates the bar and tells the progress listener where the video is. */
    protected void reportProgress() {
        int position = getCurrentPositionWhenPlaying();
        int duration = getDuration();
        int progress = duration > 0 ? (int) ((long) position * 100 / duration) : 0;
        // The buffered share here is always 100 once a duration is known. The library reports the
        // real buffer percentage from the media's buffering updates.
        int secProgress = duration > 0 ? 100 : 0;
        mProgressBar.setProgress(progress);
        mProgressBar.setSecondaryProgress(secProgress);
        setTimeTexts(position, duration);
        if (mGSYVideoProgressListener != null) {
            mGSYVideoProgressListener.onProgress(progress, secProgress, position, duration);
        }
    }

    @Override
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        super.cloneParams(from, to);
        if (from instanceof GSYVideoPlayer && to instanceof GSYVideoPlayer) {
            GSYVideoPlayer f = (GSYVideoPlayer) from;
            GSYVideoPlayer t = (GSYVideoPlayer) to;
            t.mTouchWiget = f.mTouchWiget;
            t.mGSYVideoProgressListener = f.mGSYVideoProgressListener;
            t.mTitleTextView.setText(f.mTitle);
        }
    }

    @Override
    protected void onFullscreenClosed() {
        mTickHandler.removeCallbacks(mTick);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mTickHandler.removeCallbacks(mTick);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            mTickHandler.removeCallbacks(mTick);
            mTickHandler.post(mTick);
        }
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, java.io.File cachePath,
            java.util.Map<String, String> mapHeadData, String title) {
        boolean changed = super.setUp(url, cacheWithPlay, cachePath, mapHeadData, title);
        mTitleTextView.setText(mTitle);
        return changed;
    }

    @Override
    public GSYVideoPlayer getCurrentPlayer() {
        return (GSYVideoPlayer) super.getCurrentPlayer();
    }

    public View getThumbImageView() {
        return mThumbImageView;
    }

    /** Puts a cover view in the thumb layer, shown until the video plays. */
    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        mThumbImageView = view;
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
            mThumbImageViewLayout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public ImageView getStartButton() {
        return mStartButton;
    }

    public SeekBar getProgressBar() {
        return mProgressBar;
    }

    public boolean isTouchWiget() {
        return mTouchWiget;
    }

    /** Whether a horizontal swipe on the picture seeks. */
    public void setIsTouchWiget(boolean touchWiget) {
        mTouchWiget = touchWiget;
    }

    /** setIsTouchWiget under the setter name of the isTouchWiget property. */
    public void setTouchWiget(boolean touchWiget) {
        setIsTouchWiget(touchWiget);
    }

    public LockClickListener getLockClickListener() {
        return mLockClickListener;
    }

    public void setLockClickListener(LockClickListener listener) {
        mLockClickListener = listener;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mGSYVideoProgressListener = listener;
        if (mFullPlayer instanceof GSYVideoPlayer) {
            ((GSYVideoPlayer) mFullPlayer).mGSYVideoProgressListener = listener;
        }
    }

    protected int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private void setTimeTexts(int position, int duration) {
        mCurrentTimeTextView.setText(stringForTime(position));
        mTotalTimeTextView.setText(stringForTime(duration));
    }

    private TextView timeText(Context c) {
        TextView text = new TextView(c);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        text.setPadding(dp(8), 0, dp(8), 0);
        return text;
    }

    /** mm:ss, or h:mm:ss from an hour on. */
    public static String stringForTime(int timeMs) {
        if (timeMs <= 0) {
            return "00:00";
        }
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return hours > 0
                ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
