package cn.zenrito.views.progress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A ring that fills clockwise from the top with progress out of max. Both can be given in the
 * layout with the framework attributes android:max (default 100) and android:progress; a progress
 * outside 0..max is clamped. The ring is [RING_WIDTH_DP] wide: a faint full circle under the
 * filled arc.
 */
class CircularProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val ringWidth = RING_WIDTH_DP * resources.displayMetrics.density
    private val backPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = ringWidth
        color = BACK_COLOR
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = ringWidth
        strokeCap = Paint.Cap.ROUND
        color = PROGRESS_COLOR
    }
    private val oval = RectF()

    private var maxValue = 100
    private var progressValue = 0

    init {
        if (attrs != null) {
            // obtainStyledAttributes wants the attribute ids in ascending order: max < progress
            val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.max, android.R.attr.progress))
            setMax(a.getInt(0, 100))
            setProgress(a.getInt(1, 0))
            a.recycle()
        }
    }

    fun getMax(): Int = maxValue

    /** Sets the progress of a full ring (at least 1). */
    fun setMax(max: Int) {
        maxValue = if (max > 0) max else 1
        progressValue = progressValue.coerceAtMost(maxValue)
        invalidate()
    }

    fun getProgress(): Int = progressValue

    /** Sets how much of the ring is filled, out of max. */
    fun setProgress(progress: Int) {
        progressValue = progress.coerceIn(0, maxValue)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = ringWidth / 2
        oval.set(
            paddingLeft + half,
            paddingTop + half,
            width - paddingRight - half,
            height - paddingBottom - half
        )
        canvas.drawArc(oval, 0f, 360f, false, backPaint)
        canvas.drawArc(oval, -90f, 360f * progressValue / maxValue, false, progressPaint)
    }

    companion object {
        const val RING_WIDTH_DP = 3f
        const val BACK_COLOR = 0x4DFFFFFF
        const val PROGRESS_COLOR = -0x1 // white
    }
}
