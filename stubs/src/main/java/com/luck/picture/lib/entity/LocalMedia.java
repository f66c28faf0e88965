/*
 * Stand-in for LocalMedia of PictureSelector (com.luck.picture.lib), whose served builds need newer
 * androidx than this app links with: one picked image, video or audio file.
 */
package com.luck.picture.lib.entity;

public class LocalMedia {

    private String path;
    private String androidQToPath;
    private long duration;
    private String mimeType;

    public LocalMedia() {
    }

    /** duration in ms; mimeType such as "image/jpeg", "video/mp4", "audio/mpeg". */
    public LocalMedia(String path, long duration, String mimeType) {
        this.path = path;
        this.androidQToPath = path;
        this.duration = duration;
        this.mimeType = mimeType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** The file's path as an app may open it from Android Q on (the sandbox copy). */
    public String getAndroidQToPath() {
        return androidQToPath;
    }

    public long getDuration() {
        return duration;
    }

    public String getMimeType() {
        return mimeType;
    }
}
