/*
 * Stand-in for Matisse's com.zhihu.matisse.SelectionCreator (Matisse is not served). The picker's
 * options; forResult opens the system picker for them (see Matisse). Options that only shape
 * Matisse's own gallery screen (columns, numbering, thumbnail scale, theme, orientation, image
 * engine) are kept but have nothing to act on in the system picker.
 */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Set;

public final class SelectionCreator {
    private final Matisse matisse;
    private final Set<MimeType> mimeTypes;
    private boolean capture;
    private CaptureStrategy captureStrategy;
    private ImageEngine imageEngine;
    private int spanCount = 3;
    private boolean countable;
    private boolean showSingleMediaType;
    private int maxSelectable = 1;
    private int orientation = -1;
    private float thumbnailScale = 0.5f;
    private int themeId;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        this.mimeTypes = mimeTypes;
    }

    /** Offers the camera beside the picker (needs captureStrategy). */
    public SelectionCreator capture(boolean enable) {
        capture = enable;
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        this.captureStrategy = captureStrategy;
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    /**
     * A count below one is stored as it is in this stub, unlike Matisse, which throws
     * IllegalArgumentException.
     */
    public SelectionCreator spanCount(int spanCount) {
        this.spanCount = spanCount;
        return this;
    }

    public SelectionCreator countable(boolean countable) {
        this.countable = countable;
        return this;
    }

    public SelectionCreator showSingleMediaType(boolean showSingleMediaType) {
        this.showSingleMediaType = showSingleMediaType;
        return this;
    }

    /** More than one lets the picker return several items. */
    public SelectionCreator maxSelectable(int maxSelectable) {
        // No upper bound reaches the system picker, so above one any number of items may come
        // back, unlike Matisse, which stops the selection at maxSelectable; a value below one is
        // stored here, where Matisse throws IllegalArgumentException.
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    /**
     * Any scale is stored here, while Matisse throws IllegalArgumentException for a scale outside
     * (0, 1].
     */
    public SelectionCreator thumbnailScale(float scale) {
        this.thumbnailScale = scale;
        return this;
    }

    public SelectionCreator theme(int themeId) {
        this.themeId = themeId;
        return this;
    }

    /** Opens the picker; the caller's onActivityResult gets the result under requestCode. */
    public void forResult(int requestCode) {
        Activity activity = matisse.getActivity();
        if (activity == null) {
            return;
        }
        Matisse.setPendingCapture(null);
        boolean allImages = true;
        boolean allVideos = true;
        String[] names = new String[mimeTypes.size()];
        int i = 0;
        for (MimeType type : mimeTypes) {
            allImages &= type.isImage();
            allVideos &= type.isVideo();
            names[i++] = type.toString();
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.setType(allImages ? "image/*" : allVideos ? "video/*" : "*/*");
        pick.putExtra(Intent.EXTRA_MIME_TYPES, names);
        if (maxSelectable > 1) {
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }

        Intent launch = pick;
        // Matisse's own capture only takes photos, while here a selection of only video types is
        // offered a video camera.
        if (capture && captureStrategy != null && (allImages || allVideos)) {
            Intent camera = captureIntent(activity, allImages);
            if (camera != null) {
                launch = Intent.createChooser(pick, null);
                launch.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] {camera});
            }
        }
        Fragment fragment = matisse.getFragment();
        if (fragment != null) {
            fragment.startActivityForResult(launch, requestCode);
        } else {
            activity.startActivityForResult(launch, requestCode);
        }
    }

    /**
     * The camera intent writing to a new file shared through the strategy's FileProvider, or null
     * when the file cannot be made or shared (no such provider, or its paths leave it out).
     */
    private Intent captureIntent(Activity activity, boolean photo) {
        File dir = captureStrategy.isPublic
                ? Environment.getExternalStoragePublicDirectory(
                        photo ? Environment.DIRECTORY_PICTURES : Environment.DIRECTORY_MOVIES)
                : activity.getExternalFilesDir(
                        photo ? Environment.DIRECTORY_PICTURES : Environment.DIRECTORY_MOVIES);
        if (dir == null) {
            return null;
        }
        if (captureStrategy.directory != null) {
            dir = new File(dir, captureStrategy.directory);
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File file = new File(dir, (photo ? "JPEG_" : "VIDEO_") + stamp + (photo ? ".jpg" : ".mp4"));
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(activity, captureStrategy.authority, file);
        } catch (IllegalArgumentException e) {
            return null;
        }
        Intent camera = new Intent(photo ? MediaStore.ACTION_IMAGE_CAPTURE : MediaStore.ACTION_VIDEO_CAPTURE);
        camera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Matisse.setPendingCapture(uri);
        return camera;
    }
}
