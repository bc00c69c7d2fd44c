/*
 * Stand-in for Matisse's com.zhihu.matisse.engine.ImageEngine (Matisse is not served). How a
 * picker shows a picked image: a square thumbnail and a full image, loaded from a content URI.
 */
package com.zhihu.matisse.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    /** A resize x resize centre-cropped thumbnail of uri, placeholder while loading. */
    void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    /** uri scaled to fit resizeX x resizeY. */
    void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);
}
