/*
 * Stand-in for MagicIndicator's ColorTransitionPagerTitleView (the library is not served): the same title as
 * SimplePagerTitleView, switching between normalColor and selectedColor when its page is selected or
 * deselected. The colour changes at once, without the library's blend during the scroll.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

public class ColorTransitionPagerTitleView extends SimplePagerTitleView {
    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }
}
