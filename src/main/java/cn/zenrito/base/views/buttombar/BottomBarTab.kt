/*
 * Lays out an icon above an 11sp title. The setSelected override is the one place that swaps the
 * icon and the text colour along with the selected state.
 */
package cn.zenrito.base.views.buttombar

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * One tab of the BottomBar: its icon (one for selected, one for not) over its title.
 */
class BottomBarTab(context: Context, private val onIconRes: Int, private val offIconRes: Int, title: String) : LinearLayout(context) {
    private val icon = ImageView(context)
    private val text = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // 24dp in whole pixels, truncated; at density 2.75 this gives 66.
        val size = (24 * resources.displayMetrics.density).toInt()
        addView(icon, LayoutParams(size, size))
        text.text = title
        text.textSize = 11f
        addView(text)
        // Goes through the override, so the tab starts with its off icon and grey text.
        isSelected = false
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        icon.setImageResource(if (selected) onIconRes else offIconRes)
        text.setTextColor(if (selected) Color.parseColor("#1D9B6C") else Color.parseColor("#999999"))
    }
}
