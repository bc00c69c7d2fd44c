/*
 * Stand-in for Luban's top.zibin.luban.CompressionPredicate (Luban 1.1.8 is not served; the served
 * fork io.github.lucksiege:compress has another OnCompressListener). Says whether a path is to be
 * compressed.
 */
package top.zibin.luban;

public interface CompressionPredicate {
    /** true to compress the image at path, false to hand it back as it is. */
    boolean apply(String path);
}
