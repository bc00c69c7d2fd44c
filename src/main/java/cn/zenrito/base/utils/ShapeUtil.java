/*
 * Builds a GradientDrawable from style values, where -1 means "not set" for shape, corner radius
 * and stroke width; a -1 shape falls back to RECTANGLE.
 */
package cn.zenrito.base.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

/**
 * 获取GradientDrawable形状
 */
public class ShapeUtil {
    public static GradientDrawable createShape(int strokeWidth,int radius, int shape, String strokeColorValue,String fillColorValue){
        int strokeColor=Color.WHITE;
        boolean hasStrokeColor=false;
        // The stroke is applied only when a non-empty stroke color is given and strokeWidth is not
        // -1. The fill color is always parsed, so it must be a valid color string or
        // Color.parseColor throws.
        if(strokeColorValue!=null &&!strokeColorValue.equals("")){
            strokeColor=Color.parseColor(strokeColorValue);
            hasStrokeColor=true;
        }
        int fillColor=Color.parseColor(fillColorValue);
        GradientDrawable gradientDrawable=new GradientDrawable();
        gradientDrawable.setColor(fillColor);
        if(-1==shape){
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        }else {
            gradientDrawable.setShape(shape);
        }
        if(-1!=radius)
            gradientDrawable.setCornerRadius(radius);
        if(-1!=strokeWidth && hasStrokeColor){
            gradientDrawable.setStroke(strokeWidth,strokeColor);
        }
        return gradientDrawable;
    }
}
