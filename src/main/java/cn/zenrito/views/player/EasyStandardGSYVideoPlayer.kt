package cn.zenrito.views.player

import android.content.Context
import android.util.AttributeSet
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * The app's simplified standard player, for videos watched like a feed: a tap on the picture
 * pauses or resumes playback instead of showing and hiding the controls, and the start button
 * shows only while the video is not playing. Fullscreen (startWindowFullscreen) and the rest come
 * from StandardGSYVideoPlayer.
 */
open class EasyStandardGSYVideoPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : StandardGSYVideoPlayer(context, attrs) {

    override fun onSurfaceClick() {
        if (mLockCurScreen) return
        when (mCurrentState) {
            CURRENT_STATE_PLAYING -> clickStartIcon()
            CURRENT_STATE_PAUSE -> clickStartIcon()
            else -> super.onSurfaceClick()
        }
    }

    override fun showStateControls(state: Int) {
        super.showStateControls(state)
        if (state == CURRENT_STATE_PLAYING) {
            mStartButton.visibility = INVISIBLE
        }
    }
}
