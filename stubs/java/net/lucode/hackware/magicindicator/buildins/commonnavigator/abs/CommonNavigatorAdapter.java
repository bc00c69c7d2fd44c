/*
 * Stand-in for MagicIndicator's CommonNavigatorAdapter (the library is not served): supplies the number of
 * titles, a title view per index and the indicator (which may be null) to a CommonNavigator.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
