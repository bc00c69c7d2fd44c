/*
 * Stand-in for MagicIndicator's IPagerIndicator (the library is not served): the mark under the titles.
 * Implementations are Views laid over the title row; they get each title's bounds and the pager's progress.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    /**
     * Bounds of each title (left/right of its text, top/bottom of the title view), in the indicator's
     * coordinates, in index order.
     */
    void onPositionDataProvide(List<Rect> titleBounds);

    void onPageSelected(int position);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
