/*
 * Stand-in for UMImage of the UMeng share SDK (com.umeng.socialize), which no registry serves: an image
 * to share, from a bitmap, a URL or a resource, with an optional thumbnail.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    public enum CompressStyle {
        SCALE, QUALITY
    }

    public CompressStyle compressStyle = CompressStyle.SCALE;
    private final Bitmap bitmap;
    private final String url;
    private final int resId;
    private UMImage thumb;

    public UMImage(Context context, Bitmap bitmap) {
        this(bitmap, null, 0);
    }

    public UMImage(Context context, String url) {
        this(null, url, 0);
    }

    public UMImage(Context context, int resId) {
        this(null, null, resId);
    }

    private UMImage(Bitmap bitmap, String url, int resId) {
        this.bitmap = bitmap;
        this.url = url;
        this.resId = resId;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public UMImage getThumbImage() {
        return thumb;
    }

    /** The image's URL, or null for a bitmap or a resource. */
    public String toUrl() {
        return url;
    }

    public Bitmap asBitmap() {
        return bitmap;
    }

    public int getResId() {
        return resId;
    }
}
