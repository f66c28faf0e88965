/*
 * Stand-in for PictureMimeType of PictureSelector (com.luck.picture.lib), whose served builds need
 * newer androidx than this app links with: which kind of media a gallery offers, and what a MIME type
 * is.
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofImage() {
        return PictureConfig.TYPE_IMAGE;
    }

    public static int ofVideo() {
        return PictureConfig.TYPE_VIDEO;
    }

    public static boolean eqImage(String mimeType) {
        return mimeType != null && mimeType.startsWith("image");
    }

    public static boolean eqVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video");
    }

    public static boolean eqAudio(String mimeType) {
        return mimeType != null && mimeType.startsWith("audio");
    }
}
