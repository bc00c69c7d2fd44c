package cn.zenrito.views.recycleview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * A vertical list whose rows open a menu with a sideways swipe: a row is a horizontal ViewGroup whose
 * last child (the menu, e.g. a delete button) lies beyond its right edge; dragging the row left scrolls
 * it by up to the menu's width, and it snaps open or shut when let go. One row is open at a time;
 * [closeMenu] shuts it (after its menu was used, or when another row is touched).
 */
class SlideRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var openRow: ViewGroup? = null
    private var dragRow: ViewGroup? = null
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var sliding = false

    /** Shuts the open row's menu, if any. */
    fun closeMenu() {
        openRow?.scrollTo(0, 0)
        openRow = null
    }

    private fun menuWidth(row: ViewGroup): Int =
        if (row.childCount > 1) row.getChildAt(row.childCount - 1).width else 0

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                lastX = e.x
                sliding = false
                val row = findChildViewUnder(e.x, e.y) as? ViewGroup
                if (openRow != null && openRow != row) {
                    closeMenu()
                }
                dragRow = row
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - downX
                if (!sliding && dragRow != null && abs(dx) > touchSlop && abs(dx) > abs(e.y - downY)) {
                    sliding = true
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        val row = dragRow
        if (!sliding && row != null && e.actionMasked == MotionEvent.ACTION_MOVE) {
            val dx = e.x - downX
            if (abs(dx) > touchSlop && abs(dx) > abs(e.y - downY)) sliding = true
        }
        if (sliding && row != null) {
            when (e.actionMasked) {
                MotionEvent.ACTION_MOVE -> {
                    val x = (row.scrollX + (lastX - e.x)).toInt().coerceIn(0, menuWidth(row))
                    row.scrollTo(x, 0)
                    lastX = e.x
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    val width = menuWidth(row)
                    if (width > 0 && row.scrollX > width / 2) {
                        row.scrollTo(width, 0)
                        openRow = row
                    } else {
                        row.scrollTo(0, 0)
                        if (openRow == row) openRow = null
                    }
                    sliding = false
                    dragRow = null
                }
            }
            return true
        }
        return super.onTouchEvent(e)
    }

    override fun onChildDetachedFromWindow(child: View) {
        super.onChildDetachedFromWindow(child)
        // A recycled row comes back shut.
        child.scrollTo(0, 0)
        if (openRow == child) openRow = null
    }
}
