/*
 * Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
 * (GSYVideoPlayer is not served). The standard player: the controls of GSYVideoPlayer plus seeking
 * by a horizontal swipe on the picture (when isTouchWiget), with the target time shown in the
 * middle while swiping; a swipe across the whole width moves through the whole video.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class StandardGSYVideoPlayer extends GSYVideoPlayer {
    protected final TextView mSeekTimeText;
    private final int mTouchSlop;
    private float mDownX;
    private boolean mSeeking;
    private int mSeekStartPosition;
    private int mSeekTarget;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        mSeekTimeText = new TextView(getContext());
        mSeekTimeText.setTextColor(Color.WHITE);
        mSeekTimeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mSeekTimeText.setBackgroundColor(0x99000000);
        mSeekTimeText.setPadding(dp(12), dp(6), dp(12), dp(6));
        mSeekTimeText.setVisibility(GONE);
        addView(mSeekTimeText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Only a horizontal swipe that seeks is handled here, with the target time shown in a text
     * view. The library's player also changes brightness and volume with vertical swipes, and
     * shows the seek time in a dialog.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean seekable = mTouchWiget && !mLockCurScreen && getWidth() > 0
                && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE);
        if (!seekable && !mSeeking) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mSeeking = false;
                mSeekStartPosition = getCurrentPositionWhenPlaying();
                break;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getX() - mDownX;
                if (!mSeeking && Math.abs(dx) > mTouchSlop) {
                    mSeeking = true;
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mSeeking) {
                    int duration = getDuration();
                    long target = mSeekStartPosition + (long) (dx * duration / getWidth());
                    mSeekTarget = (int) Math.max(0, Math.min(duration, target));
                    mSeekTimeText.setText(stringForTime(mSeekTarget) + " / " + stringForTime(duration));
                    mSeekTimeText.setVisibility(VISIBLE);
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mSeeking) {
                    mSeeking = false;
                    mSeekTimeText.setVisibility(GONE);
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        seekTo(mSeekTarget);
                        reportProgress();
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
