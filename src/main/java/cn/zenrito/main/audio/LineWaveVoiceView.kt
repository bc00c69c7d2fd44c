/*
 * Animates 24 vertical bars that scroll leftward with random heights during recording and draws a
 * centred label over them. startRecord flattens the bars and starts a 100 ms tick, pauseRecord
 * stops it, resumeRecord restarts it, and stopRecord stops it and flattens the bars.
 */
package cn.zenrito.main.audio

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.random.Random

/**
 * The recording screen's wave: bars that move while recording, still while paused, with the time
 * recorded (setText) in the middle.
 */
class LineWaveVoiceView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val bars = FloatArray(24) { 0.1f }
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#88C1A9") }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#333333")
        textAlign = Paint.Align.CENTER
        textSize = 14 * resources.displayMetrics.scaledDensity
    }
    private var text = ""
    private var recording = false
    private val tick = object : Runnable {
        override fun run() {
            // Drop the oldest level and add a new one between 0.2 and 1.0 at the right end.
            System.arraycopy(bars, 1, bars, 0, bars.size - 1)
            bars[bars.size - 1] = 0.2f + Random.nextFloat() * 0.8f
            invalidate()
            if (recording) postDelayed(this, 100)
        }
    }

    fun startRecord() {
        bars.fill(0.1f)
        resumeRecord()
    }

    fun pauseRecord() {
        recording = false
        removeCallbacks(tick)
    }

    fun resumeRecord() {
        // Guard against a second tick chain, which would double the scroll speed.
        if (recording) return
        recording = true
        post(tick)
    }

    fun stopRecord() {
        pauseRecord()
        bars.fill(0.1f)
        invalidate()
    }

    fun setText(text: String) {
        this.text = text
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val mid = height / 2f
        // The row holds 24 bars and 25 equal gaps, so width 490 gives step 10, and bar i starts at
        // 10(2i+1) and is 10 wide.
        val step = width / (bars.size * 2f + 1)
        val textSpace = textPaint.measureText(text) / 2 + step
        bars.forEachIndexed { i, level ->
            val x = step * (2 * i + 1)
            // Skip bars centred within half the text width plus one step of the middle; text 60
            // wide at width 490 hides bars 10 to 13.
            if (Math.abs(x + step / 2 - width / 2f) < textSpace) return@forEachIndexed
            canvas.drawRect(x, mid - level * mid * 0.8f, x + step, mid + level * mid * 0.8f, barPaint)
        }
        // ascent is negative, so this baseline centres the glyphs on mid.
        canvas.drawText(text, width / 2f, mid - (textPaint.ascent() + textPaint.descent()) / 2, textPaint)
    }
}
