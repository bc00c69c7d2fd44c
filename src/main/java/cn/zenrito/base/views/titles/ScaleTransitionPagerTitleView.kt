package cn.zenrito.base.views.titles

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * A MagicIndicator title that shows its text at full size while its page is selected and at minScale
 * otherwise, with the selected and normal colours of ColorTransitionPagerTitleView. The navigator
 * reports selections only, so the size changes at once, not along the scroll.
 */
open class ScaleTransitionPagerTitleView(context: Context?) : ColorTransitionPagerTitleView(context) {

    var minScale = 0.75f

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        scaleX = 1f
        scaleY = 1f
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        scaleX = minScale
        scaleY = minScale
    }
}
