/*
 * Stand-in for MagicIndicator's CommonNavigator (the library is not served): when attached to a
 * MagicIndicator it lays out the adapter's title views in a horizontal row (a LinearLayout, the title
 * container, in a HorizontalScrollView) with the adapter's indicator drawn over the row. Page selections
 * select and deselect the titles; scroll progress moves the indicator and scrolls the selected title to
 * scrollPivotX of the width. Title clicks are left to the listeners the app sets on its title views.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout {
    private CommonNavigatorAdapter adapter;
    private float scrollPivotX = 0.5f;
    private boolean attached;

    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private final List<Rect> titleBounds = new ArrayList<>();

    private int selectedIndex = -1;
    private int scrollPosition;
    private float scrollOffset;

    public CommonNavigator(Context context) {
        super(context);
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (this.adapter == adapter) {
            return;
        }
        this.adapter = adapter;
        if (attached) {
            build();
        }
    }

    public float getScrollPivotX() {
        return scrollPivotX;
    }

    public void setScrollPivotX(float scrollPivotX) {
        this.scrollPivotX = scrollPivotX;
    }

    /** The row holding the title views; null until the navigator is attached to a MagicIndicator. */
    public LinearLayout getTitleContainer() {
        return titleContainer;
    }

    public void onAttachToMagicIndicator() {
        attached = true;
        build();
    }

    public void onDetachFromMagicIndicator() {
        attached = false;
    }

    public void onPageSelected(int position) {
        selectedIndex = position;
        if (titleContainer != null) {
            int count = titleContainer.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = titleContainer.getChildAt(i);
                if (child instanceof IPagerTitleView) {
                    if (i == position) {
                        ((IPagerTitleView) child).onSelected(i, count);
                    } else {
                        ((IPagerTitleView) child).onDeselected(i, count);
                    }
                }
            }
        }
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
    }

    /**
     * Only the indicator and the scroll follow the progress here; the library also passes it to
     * the titles through onEnter and onLeave, which this stub's titles lack.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        scrollPosition = position;
        scrollOffset = positionOffset;
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        scrollToTitle();
    }

    private void build() {
        removeAllViews();
        titleBounds.clear();
        scrollView = new HorizontalScrollView(getContext());
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setFillViewport(true);
        FrameLayout content = new FrameLayout(getContext());
        titleContainer = new LinearLayout(getContext());
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(titleContainer,
                new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        indicator = null;
        if (adapter != null) {
            int count = adapter.getCount();
            for (int i = 0; i < count; i++) {
                IPagerTitleView titleView = adapter.getTitleView(getContext(), i);
                if (titleView instanceof View) {
                    titleContainer.addView((View) titleView,
                            new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
                    if (i == selectedIndex) {
                        titleView.onSelected(i, count);
                    } else {
                        titleView.onDeselected(i, count);
                    }
                }
            }
            indicator = adapter.getIndicator(getContext());
            if (indicator instanceof View) {
                // Added after the title row, the indicator draws over the titles; the library by
                // default keeps its indicator layer under them unless it is set to be on top.
                content.addView((View) indicator,
                        new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                if (selectedIndex >= 0) {
                    indicator.onPageSelected(selectedIndex);
                    indicator.onPageScrolled(scrollPosition, scrollOffset, 0);
                }
            }
        }
        scrollView.addView(content,
                new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titleContainer == null) {
            return;
        }
        titleBounds.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View child = titleContainer.getChildAt(i);
            int childLeft = titleContainer.getLeft() + child.getLeft();
            int childTop = titleContainer.getTop() + child.getTop();
            int contentWidth = child.getWidth() - child.getPaddingLeft() - child.getPaddingRight();
            float textWidth = contentWidth;
            if (child instanceof TextView) {
                TextView textView = (TextView) child;
                String text = textView.getText() == null ? "" : textView.getText().toString();
                textWidth = Math.min(contentWidth, textView.getPaint().measureText(text));
            }
            float centerX = childLeft + child.getPaddingLeft() + contentWidth / 2f;
            titleBounds.add(new Rect(Math.round(centerX - textWidth / 2f), childTop,
                    Math.round(centerX + textWidth / 2f), childTop + child.getHeight()));
        }
        if (indicator != null) {
            indicator.onPositionDataProvide(new ArrayList<>(titleBounds));
        }
        scrollToTitle();
    }

    private void scrollToTitle() {
        if (scrollView == null || titleBounds.isEmpty()) {
            return;
        }
        int last = titleBounds.size() - 1;
        int position = Math.max(0, Math.min(scrollPosition, last));
        float centerX = titleBounds.get(position).exactCenterX();
        if (scrollPosition >= 0 && position < last && scrollOffset > 0f) {
            float nextCenterX = titleBounds.get(position + 1).exactCenterX();
            centerX += (nextCenterX - centerX) * Math.min(scrollOffset, 1f);
        }
        scrollView.scrollTo(Math.round(centerX - scrollView.getWidth() * scrollPivotX), 0);
    }
}
