package cn.zenrito.views.player

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The live room's like area: the empty part of the screen that takes double taps (its touch
 * listener is an OnDoubleClickListener). A double tap shows a red heart where it landed, which
 * fades out.
 */
class Love @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val size = (64 * resources.displayMetrics.density).toInt()

    init {
        setWillNotDraw(false)
    }

    /** Shows a heart centred on (x, y) that rises a little and fades out. */
    fun showHeart(x: Float, y: Float) {
        val heart = HeartView(context)
        addView(heart, LayoutParams(size, size))
        heart.x = x - size / 2f
        heart.y = y - size / 2f
        heart.animate().alpha(0f).translationYBy(-size.toFloat()).setDuration(800)
            .withEndAction { removeView(heart) }.start()
    }

    private class HeartView(context: Context) : android.view.View(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#F04343") }
        private val path = Path()

        override fun onDraw(canvas: Canvas) {
            val w = width.toFloat()
            val h = height.toFloat()
            path.reset()
            path.moveTo(w / 2, h * 0.9f)
            path.cubicTo(-w * 0.2f, h * 0.35f, w * 0.25f, -h * 0.1f, w / 2, h * 0.28f)
            path.cubicTo(w * 0.75f, -h * 0.1f, w * 1.2f, h * 0.35f, w / 2, h * 0.9f)
            canvas.drawPath(path, paint)
        }
    }
}
