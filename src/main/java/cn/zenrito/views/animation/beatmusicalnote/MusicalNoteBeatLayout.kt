package cn.zenrito.views.animation.beatmusicalnote

import android.content.Context
import android.graphics.Color
import android.os.SystemClock
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * The spinning record of a video page: a round picture (setImageUrl) turning once every
 * [SPIN_PERIOD_MS] while the view is attached and shown, with a musical note rising from it every
 * [NOTE_INTERVAL_MS]; each note floats up and to the left, grows and fades out over
 * [NOTE_FLIGHT_MS]. The record takes the lower right of the view and the notes fly through the
 * rest. One main-looper tick every [FRAME_MS] moves everything from the time elapsed.
 */
class MusicalNoteBeatLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private class Note(val view: TextView, val start: Long)

    private val disc = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private val notes = mutableListOf<Note>()
    private var running = false
    private var spinStart = 0L
    private var lastNote = 0L
    private var noteCount = 0
    private val frame = object : Runnable {
        override fun run() {
            step(SystemClock.uptimeMillis())
            if (running) postDelayed(this, FRAME_MS)
        }
    }

    init {
        clipChildren = false
        addView(disc, LayoutParams(0, 0, Gravity.END or Gravity.BOTTOM))
    }

    /** Shows the picture at url, cropped to a circle. */
    fun setImageUrl(url: String?) {
        Glide.with(context.applicationContext)
            .load(url)
            .apply(RequestOptions.circleCropTransform())
            .into(disc)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val side = (minOf(w, h) * DISC_SHARE).toInt()
        val lp = disc.layoutParams as LayoutParams
        if (lp.width != side) {
            lp.width = side
            lp.height = side
            post { disc.layoutParams = lp }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        start()
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }

    override fun onVisibilityChanged(changedView: android.view.View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (!isAttachedToWindow) return
        if (visibility == VISIBLE && isShown) start() else if (!isShown) stop()
    }

    private fun start() {
        if (running) return
        running = true
        val now = SystemClock.uptimeMillis()
        spinStart = now - (disc.rotation / 360f * SPIN_PERIOD_MS).toLong()
        lastNote = now
        removeCallbacks(frame)
        postDelayed(frame, FRAME_MS)
    }

    private fun stop() {
        running = false
        removeCallbacks(frame)
        notes.forEach { removeView(it.view) }
        notes.clear()
    }

    private fun step(now: Long) {
        disc.rotation = ((now - spinStart) % SPIN_PERIOD_MS) * 360f / SPIN_PERIOD_MS
        if (now - lastNote >= NOTE_INTERVAL_MS) {
            lastNote = now
            launchNote(now)
        }
        val side = disc.layoutParams.width
        val done = mutableListOf<Note>()
        for (note in notes) {
            val t = ((now - note.start).toFloat() / NOTE_FLIGHT_MS).coerceIn(0f, 1f)
            note.view.translationX = -side * 0.6f * t
            note.view.translationY = -side * 1.2f * t
            val scale = 0.6f + 0.6f * t
            note.view.scaleX = scale
            note.view.scaleY = scale
            note.view.alpha = 1f - t
            if (t >= 1f) done.add(note)
        }
        done.forEach {
            removeView(it.view)
            notes.remove(it)
        }
    }

    private fun launchNote(now: Long) {
        val side = disc.layoutParams.width
        if (side <= 0) return
        val view = TextView(context).apply {
            text = if (noteCount++ % 2 == 0) "♪" else "♫"
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, side * 0.4f)
        }
        addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.BOTTOM).apply {
            rightMargin = side / 2
            bottomMargin = side / 2
        })
        notes.add(Note(view, now))
    }

    companion object {
        const val SPIN_PERIOD_MS = 6000L
        const val NOTE_INTERVAL_MS = 1000L
        const val NOTE_FLIGHT_MS = 2000L
        const val FRAME_MS = 33L

        /** The record's side as a share of the view's shorter side. */
        const val DISC_SHARE = 0.7f
    }
}
