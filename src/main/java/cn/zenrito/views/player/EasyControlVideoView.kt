package cn.zenrito.views.player

import android.content.Context
import android.util.AttributeSet
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * The player view of a goods review's video, an order review's video and a live's video page
 * (their bindings hold it as gs_video_player). No code of the app calls more on it than on the
 * standard player, which it is.
 */
open class EasyControlVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : StandardGSYVideoPlayer(context, attrs)
