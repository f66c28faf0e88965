package com.lannovia.siyi_android.model.bean.other;

/**
 * A media file and its kind: type 1 image, 2 video, 3 audio. path is a local file path before
 * upload and the file's URL after.
 */
public class PathInfo {

    private int type;
    private String path;

    public PathInfo(int type, String path) {
        this.type = type;
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public String getPath() {
        return path;
    }
}
