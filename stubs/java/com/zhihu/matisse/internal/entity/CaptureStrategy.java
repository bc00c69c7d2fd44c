/*
 * Stand-in for Matisse's com.zhihu.matisse.internal.entity.CaptureStrategy (Matisse is not
 * served). Where a photo taken from the picker is stored: in the public Pictures folder or the
 * app's own, in an optional sub-folder, shared with the camera through the FileProvider authority.
 */
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;
    public final String directory;

    public CaptureStrategy(boolean isPublic, String authority) {
        this(isPublic, authority, null);
    }

    public CaptureStrategy(boolean isPublic, String authority, String directory) {
        this.isPublic = isPublic;
        this.authority = authority;
        this.directory = directory;
    }
}
