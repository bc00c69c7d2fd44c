/*
 * The bar keeps its tabs in the order they were added, and each tab's click sets currentItem to
 * its own index. The setter moves the selected state from the old tab to the new one and reports
 * the change to the single listener.
 */
package cn.zenrito.base.views.buttombar

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The tab bar at the bottom of the main screen: a row of BottomBarTabs, one selected.
 */
class BottomBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val tabs = ArrayList<BottomBarTab>()
    private var listener: OnTabSelectedListener? = null

    /** Selecting another tab tells the listener the new and the previous position. */
    var currentItem = 0
        set(position) {
            val pre = field
            // Tapping the tab already selected fires only onTabReselected and changes nothing.
            if (position == pre) {
                listener?.onTabReselected(position)
                return
            }
            tabs[pre].isSelected = false
            tabs[position].isSelected = true
            field = position
            // The listener gets onTabSelected with the new and old index, then onTabUnselected for
            // the old index.
            listener?.onTabSelected(position, pre)
            listener?.onTabUnselected(pre)
        }

    fun addItem(tab: BottomBarTab): BottomBar {
        val position = tabs.size
        // Only the tab added at the current index starts selected, which is the first tab while
        // currentItem is still 0.
        tab.isSelected = position == currentItem
        tab.setOnClickListener { currentItem = position }
        tabs.add(tab)
        // Width 0 with weight 1 splits the bar's width evenly among all tabs.
        addView(tab, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        return this
    }

    fun setOnTabSelectedListener(listener: OnTabSelectedListener) {
        this.listener = listener
    }

    interface OnTabSelectedListener {
        fun onTabSelected(position: Int, prePosition: Int)

        fun onTabUnselected(position: Int)

        fun onTabReselected(position: Int)
    }
}
