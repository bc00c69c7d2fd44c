/*
 * Stand-in for MagicIndicator's IPagerTitleView (the library is not served): a title in the navigator's row,
 * told when its page is selected or deselected. Implementations are Views.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
