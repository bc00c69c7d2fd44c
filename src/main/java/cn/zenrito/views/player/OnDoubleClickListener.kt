package cn.zenrito.views.player

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

/**
 * A touch listener that reports two taps in quick succession (the second beginning within the
 * system's double-tap timeout after the first ended) as one double tap. Every touch is taken, so
 * the view it is set on sees no single clicks.
 */
open class OnDoubleClickListener(private val callback: DoubleClickCallback) : View.OnTouchListener {

    interface DoubleClickCallback {
        fun onDoubleClick()
    }

    private var lastUpTime = 0L
    private var taps = 0

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                if (taps > 0 && event.eventTime - lastUpTime > ViewConfiguration.getDoubleTapTimeout()) {
                    taps = 0
                }
            }
            MotionEvent.ACTION_UP -> {
                taps++
                lastUpTime = event.eventTime
                if (taps == 2) {
                    taps = 0
                    if (v is Love) v.showHeart(event.x, event.y)
                    callback.onDoubleClick()
                }
            }
            MotionEvent.ACTION_CANCEL -> taps = 0
        }
        return true
    }
}
