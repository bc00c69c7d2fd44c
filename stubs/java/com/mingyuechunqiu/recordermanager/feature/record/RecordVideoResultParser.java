/*
 * Stand-in for RecorderManager's parser of a recording result (RecorderManager is not served).
 * Reads the camera's answer to ACTION_VIDEO_CAPTURE: the video's URI in the result's data. A file
 * URI gives its path; a content URI gives the MediaStore path when there is one, else the video is
 * copied into the cache folder "recorder". The length comes from MediaStore or
 * MediaMetadataRetriever.
 */
package com.mingyuechunqiu.recordermanager.feature.record;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import com.mingyuechunqiu.recordermanager.data.bean.RecordVideoResultInfo;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class RecordVideoResultParser {
    static final String CACHE_DIR = "recorder";

    /** The recorded video, or null when the result has none or it cannot be read. */
    public RecordVideoResultInfo parseRecordVideoResult(Intent data) {
        if (data == null || data.getData() == null) {
            return null;
        }
        Uri uri = data.getData();
        Context context = RecorderManagerFactory.context();
        String path = null;
        long duration = 0;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            path = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) && context != null) {
            String[] columns = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION};
            try (Cursor cursor = context.getContentResolver().query(uri, columns, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int dataIndex = cursor.getColumnIndex(columns[0]);
                    int durationIndex = cursor.getColumnIndex(columns[1]);
                    if (dataIndex >= 0) {
                        path = cursor.getString(dataIndex);
                    }
                    if (durationIndex >= 0) {
                        duration = cursor.getLong(durationIndex);
                    }
                }
            } catch (RuntimeException e) {
                path = null;
            }
            if (path == null || !new File(path).isFile()) {
                path = copyToCache(context, uri);
            }
        }
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        if (duration <= 0) {
            duration = readDuration(path);
        }
        return new RecordVideoResultInfo(path, (int) duration);
    }

    private static String copyToCache(Context context, Uri uri) {
        File dir = new File(context.getCacheDir(), CACHE_DIR);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        File target = new File(dir, "VID_" + System.currentTimeMillis() + ".mp4");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return target.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            target.delete();
            return null;
        }
    }

    private static long readDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to release
            }
        }
    }
}
