/*
 * Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
 * (GSYVideoPlayer is not served). Adds the window fullscreen: a copy of the player (same class,
 * built with its (Context) constructor) laid over the activity's content, which takes the shared
 * media over and hands it back when closed, and the player options the fullscreen uses.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

public abstract class GSYBaseVideoPlayer extends GSYVideoView {
    /** The id of the fullscreen copy in the activity's content view. */
    public static final int FULLSCREEN_ID = View.generateViewId();

    protected boolean mRotateViewAuto = true;
    protected boolean mLockLand;
    protected boolean mShowFullAnimation = true;
    protected boolean mNeedLockFull;

    /** On the small player: its fullscreen copy while shown. */
    protected GSYBaseVideoPlayer mFullPlayer;
    /** On a fullscreen copy: the player it was made from. */
    protected GSYBaseVideoPlayer mSmallPlayer;

    private boolean mHidStatusBar;
    private boolean mHidActionBar;
    private int mSavedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    private boolean mChangedOrientation;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows a fullscreen copy of this player over the activity's content; the copy plays on from
     * where this one is.
     *
     * @param actionBar hide the action bar while in fullscreen
     * @param statusBar hide the status bar while in fullscreen
     * @return the copy, or null when context has no activity or the copy cannot be made
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar,
            boolean statusBar) {
        Activity activity = scanForActivity(context != null ? context : getContext());
        if (activity == null) {
            return null;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return null;
        }
        View old = content.findViewById(FULLSCREEN_ID);
        if (old instanceof GSYBaseVideoPlayer) {
            ((GSYBaseVideoPlayer) old).clearFullscreenLayout();
        }
        GSYBaseVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class).newInstance(activity);
        } catch (ReflectiveOperationException e) {
            return null;
        }
        full.setId(FULLSCREEN_ID);
        full.setIfCurrentIsFullscreen(true);
        full.mSmallPlayer = this;
        cloneParams(this, full);
        content.addView(full, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mFullPlayer = full;

        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            full.mHidStatusBar = true;
        }
        if (actionBar && activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null && bar.isShowing()) {
                bar.hide();
                full.mHidActionBar = true;
            }
        }
        if (mLockLand) {
            full.mSavedOrientation = activity.getRequestedOrientation();
            full.mChangedOrientation = true;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        if (isCurrentMediaListener()) {
            GSYVideoManager.instance().setListener(full);
        }
        full.setStateAndUi(mCurrentState);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, full);
        }
        return full;
    }

    /**
     * Closes this fullscreen copy: it leaves the activity, the bars and orientation come back, and
     * the player it was made from takes the media back. Does nothing on a player that is not a
     * fullscreen copy.
     */
    public void clearFullscreenLayout() {
        GSYBaseVideoPlayer small = mSmallPlayer;
        if (!mIfCurrentIsFullscreen || small == null) {
            return;
        }
        Activity activity = scanForActivity(getContext());
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
        if (activity != null) {
            if (mHidStatusBar) {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            if (mHidActionBar && activity instanceof AppCompatActivity) {
                ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
                if (bar != null) {
                    bar.show();
                }
            }
            if (mChangedOrientation) {
                activity.setRequestedOrientation(mSavedOrientation);
            }
        }
        small.mFullPlayer = null;
        mSmallPlayer = null;
        boolean owned = isCurrentMediaListener();
        if (owned) {
            GSYVideoManager.instance().setListener(small);
        }
        onFullscreenClosed();
        small.setStateAndUi(owned ? mCurrentState : CURRENT_STATE_NORMAL);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, small);
        }
    }

    // While a fullscreen copy is shown, the calls the host makes on the small player go to it.

    @Override
    public void startPlayLogic() {
        if (mFullPlayer != null) {
            mFullPlayer.startPlayLogic();
        } else {
            super.startPlayLogic();
        }
    }

    @Override
    public void onVideoPause() {
        if (mFullPlayer != null) {
            mFullPlayer.onVideoPause();
        } else {
            super.onVideoPause();
        }
    }

    @Override
    public void onVideoResume() {
        if (mFullPlayer != null) {
            mFullPlayer.onVideoResume();
        } else {
            super.onVideoResume();
        }
    }

    @Override
    public void seekTo(long msec) {
        if (mFullPlayer != null) {
            mFullPlayer.seekTo(msec);
        } else {
            super.seekTo(msec);
        }
    }

    @Override
    public void release() {
        if (mFullPlayer != null) {
            mFullPlayer.release();
        }
        super.release();
    }

    /** Hook for the controls: the fullscreen copy was taken off the screen. */
    protected void onFullscreenClosed() {
    }

    /** Copies what the fullscreen copy needs from the small player (and back). */
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mUrl = from.mUrl;
        to.mTitle = from.mTitle;
        to.mCache = from.mCache;
        to.mCachePath = from.mCachePath;
        to.mMapHeadData = from.mMapHeadData;
        to.mPlayTag = from.mPlayTag;
        to.mPlayPosition = from.mPlayPosition;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mGSYStateUiListener = from.mGSYStateUiListener;
        to.mRotateViewAuto = from.mRotateViewAuto;
        to.mLockLand = from.mLockLand;
        to.mShowFullAnimation = from.mShowFullAnimation;
        to.mNeedLockFull = from.mNeedLockFull;
    }

    /** The player shown now: the fullscreen copy while there is one, else this. */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        return mFullPlayer != null ? mFullPlayer : this;
    }

    public GSYBaseVideoPlayer getFullWindowPlayer() {
        return mFullPlayer;
    }

    public boolean isRotateViewAuto() {
        return mRotateViewAuto;
    }

    /** Kept for the player's options; this stand-in follows no orientation sensor. */
    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public boolean isLockLand() {
        return mLockLand;
    }

    /** Fullscreen turns the activity to landscape, and back when closed. */
    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public boolean isShowFullAnimation() {
        return mShowFullAnimation;
    }

    /** Kept for the player's options; the fullscreen copy is shown without animation. */
    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public boolean isNeedLockFull() {
        return mNeedLockFull;
    }

    /** The fullscreen copy shows a lock button that locks its controls. */
    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    /** The activity behind a context, unwrapping ContextWrappers; null if there is none. */
    public static Activity scanForActivity(Context context) {
        Context current = context;
        while (current != null) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            if (current instanceof ContextWrapper) {
                Context base = ((ContextWrapper) current).getBaseContext();
                if (base == current) {
                    return null;
                }
                current = base;
            } else {
                return null;
            }
        }
        return null;
    }
}
