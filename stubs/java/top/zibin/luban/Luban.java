/*
 * Stand-in for Luban's top.zibin.luban.Luban (Luban 1.1.8 is not served; the served fork
 * io.github.lucksiege:compress has another OnCompressListener, so the app's listeners would not
 * compile against it). A working image compressor on the Bitmap APIs:
 * Luban.with(context).load(path or file).ignoreBy(kb).filter(predicate)
 *     .setCompressListener(listener).launch()
 * compresses each loaded image on a background thread and reports on the main thread: onStart
 * once, then onSuccess or onError for each image in load order. An image is handed back as it is
 * when the filter says no, or when it is not larger than ignoreBy KB. Otherwise it is decoded
 * down-sampled so that its longer side is at most MAX_SIDE pixels, turned upright from its EXIF
 * orientation, and written to the cache folder "luban_disk_cache": as PNG when the source is a PNG
 * with transparency, else as JPEG at JPEG_QUALITY.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import androidx.exifinterface.media.ExifInterface;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class Luban {
    public static final int MAX_SIDE = 1280;
    public static final int JPEG_QUALITY = 60;
    static final String CACHE_DIR = "luban_disk_cache";

    private static final AtomicInteger COUNTER = new AtomicInteger();

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private int ignoreByKb = 100;
        private CompressionPredicate filter;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder load(String path) {
            paths.add(path);
            return this;
        }

        public Builder load(File file) {
            paths.add(file == null ? null : file.getAbsolutePath());
            return this;
        }

        /** Images of at most this many KB are handed back uncompressed. */
        public Builder ignoreBy(int kb) {
            ignoreByKb = kb;
            return this;
        }

        public Builder filter(CompressionPredicate filter) {
            this.filter = filter;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /** Compresses the loaded images in the background, telling the listener on the main thread. */
        public void launch() {
            Handler main = new Handler(Looper.getMainLooper());
            OnCompressListener l = listener;
            List<String> todo = new ArrayList<>(paths);
            if (l != null) {
                main.post(l::onStart);
            }
            Thread worker = new Thread(() -> {
                for (String path : todo) {
                    try {
                        File result = compress(path);
                        if (l != null) {
                            main.post(() -> l.onSuccess(result));
                        }
                    } catch (IOException | RuntimeException e) {
                        if (l != null) {
                            main.post(() -> l.onError(e));
                        }
                    }
                }
            }, "Luban");
            worker.start();
        }

        File compress(String path) throws IOException {
            if (path == null) {
                throw new IOException("no image path");
            }
            File source = new File(path);
            if (!source.isFile()) {
                throw new IOException("no such image: " + path);
            }
            if ((filter != null && !filter.apply(path)) || source.length() <= ignoreByKb * 1024L) {
                return source;
            }

            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                throw new IOException("not an image: " + path);
            }
            int sample = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IOException("cannot decode image: " + path);
            }
            int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (longer > MAX_SIDE) {
                float scale = (float) MAX_SIDE / longer;
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                        Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
                if (scaled != bitmap) {
                    bitmap.recycle();
                    bitmap = scaled;
                }
            }
            int degrees = rotationOf(path);
            if (degrees != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degrees);
                Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                if (rotated != bitmap) {
                    bitmap.recycle();
                    bitmap = rotated;
                }
            }

            boolean png = "image/png".equals(bounds.outMimeType) && bitmap.hasAlpha();
            File dir = new File(context.getCacheDir(), CACHE_DIR);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                bitmap.recycle();
                throw new IOException("cannot make " + dir);
            }
            File target = new File(dir, System.currentTimeMillis() + "_" + COUNTER.incrementAndGet()
                    + (png ? ".png" : ".jpg"));
            try (OutputStream out = new FileOutputStream(target)) {
                if (!bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG,
                        png ? 100 : JPEG_QUALITY, out)) {
                    throw new IOException("cannot write " + target);
                }
            } finally {
                bitmap.recycle();
            }
            return target;
        }

        private static int rotationOf(String path) {
            try {
                ExifInterface exif = new ExifInterface(path);
                switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        return 90;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        return 180;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        return 270;
                    default:
                        return 0;
                }
            } catch (IOException | RuntimeException e) {
                return 0;
            }
        }
    }
}
