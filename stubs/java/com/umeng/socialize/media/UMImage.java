/*
 * Stand-in for Umeng Share's com.umeng.socialize.media.UMImage (Umeng Share is not served).
 * An image to share, given as a URL or a bitmap, with an optional thumbnail and a compression
 * style; it only holds what the caller sets.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    public enum CompressStyle {
        SCALE
    }

    private final String url;
    private final Bitmap bitmap;
    private UMImage thumb;
    private CompressStyle compressStyle;

    public UMImage(Context context, String url) {
        this.url = url;
        this.bitmap = null;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.url = null;
        this.bitmap = bitmap;
    }

    public UMImage getThumb() {
        return thumb;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public CompressStyle getCompressStyle() {
        return compressStyle;
    }

    public void setCompressStyle(CompressStyle compressStyle) {
        this.compressStyle = compressStyle;
    }
}
