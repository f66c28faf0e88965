/*
 * Stand-in for PictureConfig of PictureSelector (com.luck.picture.lib), whose served builds need newer
 * androidx than this app links with: the media types and selection modes.
 */
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int TYPE_ALL = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;

    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    private PictureConfig() {
    }
}
