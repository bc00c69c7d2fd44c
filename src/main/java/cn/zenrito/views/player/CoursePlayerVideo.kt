package cn.zenrito.views.player

import android.content.Context
import android.util.AttributeSet

/**
 * The course player: the app's cover player (top bar with back and right buttons, cover image),
 * used as the player of the course screen's GSYBaseActivityDetail.
 */
class CoursePlayerVideo @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SampleCoverVideo(context, attrs)
