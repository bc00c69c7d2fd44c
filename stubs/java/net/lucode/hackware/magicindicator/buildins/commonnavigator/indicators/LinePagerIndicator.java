/*
 * Stand-in for MagicIndicator's LinePagerIndicator (the library is not served): a View over the title row
 * that draws a rounded line at its bottom under the current title, following the scroll progress. In
 * MODE_WRAP_CONTENT the line is as wide as the title's text, in MODE_EXACTLY it is lineWidth wide, centred.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    /**
     * The library also has MODE_MATCH_EDGE (0) as its default mode, which this stub lacks; here
     * setMode(0) throws and the default is MODE_WRAP_CONTENT.
     */
    private int mode = MODE_WRAP_CONTENT;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private int[] colors = {Color.BLACK};

    private final List<Rect> titleBounds = new ArrayList<>();
    private int selectedIndex;
    private int position;
    private float positionOffset;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        lineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        if (mode != MODE_WRAP_CONTENT && mode != MODE_EXACTLY) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        this.mode = mode;
        invalidate();
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    public float getRoundRadius() {
        return roundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        invalidate();
    }

    /** Line colours by selected index (cycling); one colour colours every title's line. */
    public void setColors(int... colors) {
        this.colors = colors == null || colors.length == 0 ? new int[] {Color.BLACK} : colors.clone();
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        this.titleBounds.clear();
        this.titleBounds.addAll(titleBounds);
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        selectedIndex = position;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (titleBounds.isEmpty()) {
            return;
        }
        int last = titleBounds.size() - 1;
        int current = Math.max(0, Math.min(position, last));
        float left = lineLeft(titleBounds.get(current));
        float right = lineRight(titleBounds.get(current));
        // position is below 0 or past the last title while an overshooting animation runs: stay at the end.
        if (position >= 0 && current < last && positionOffset > 0f) {
            float fraction = Math.min(positionOffset, 1f);
            Rect next = titleBounds.get(current + 1);
            left += (lineLeft(next) - left) * fraction;
            right += (lineRight(next) - right) * fraction;
        }
        lineRect.set(left, getHeight() - lineHeight, right, getHeight());
        // The colour follows the selected index and switches at once; the library picks it from
        // the scrolled position and blends it towards the next title's colour as the offset grows.
        paint.setColor(colors[Math.abs(selectedIndex) % colors.length]);
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }

    private float lineLeft(Rect bounds) {
        return mode == MODE_EXACTLY ? bounds.exactCenterX() - lineWidth / 2f : bounds.left;
    }

    private float lineRight(Rect bounds) {
        return mode == MODE_EXACTLY ? bounds.exactCenterX() + lineWidth / 2f : bounds.right;
    }
}
