/*
 * Stand-in for Luban's top.zibin.luban.OnCompressListener (Luban 1.1.8 is not served; the served
 * fork io.github.lucksiege:compress has onSuccess(int, File) / onError(int, Throwable)). Told on
 * the main thread.
 */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    /** Compression is about to start. */
    void onStart();

    /** The compressed file, or the original when it needed no compression. */
    void onSuccess(File file);

    /** The image could not be read or written. */
    void onError(Throwable e);
}
