/*
 * Stand-in for PictureSelectionModel of PictureSelector (com.luck.picture.lib), whose served builds
 * need newer androidx than this app links with: the settings of one gallery, and forResult, which
 * hands the user's pick (see PictureSelector) to the listener on the main thread. Settings of the
 * gallery's looks have nothing to act on here and are only taken.
 */
package com.luck.picture.lib;

import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {

    private final int chooseMode;
    private int selectionMode = PictureConfig.MULTIPLE;
    private int maxSelectNum = 9;
    private int videoMaxSecond;

    PictureSelectionModel(int chooseMode) {
        this.chooseMode = chooseMode;
    }

    public PictureSelectionModel loadImageEngine(ImageEngine engine) {
        return this;
    }

    /** PictureConfig.SINGLE or MULTIPLE. */
    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    /** The media shown as already chosen when the gallery opens. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enablePreviewAudio) {
        return this;
    }

    public PictureSelectionModel isWeChatStyle(boolean isWeChatStyle) {
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /** Videos longer than this are not offered; 0 offers all. */
    public PictureSelectionModel videoMaxSecond(int videoMaxSecond) {
        this.videoMaxSecond = videoMaxSecond;
        return this;
    }

    /** The camera's limit; there is no camera here. */
    public PictureSelectionModel recordVideoSecond(int recordVideoSecond) {
        return this;
    }

    public PictureSelectionModel previewEggs(boolean previewEggs) {
        return this;
    }

    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        List<LocalMedia> result = new ArrayList<>();
        int max = selectionMode == PictureConfig.SINGLE ? 1 : maxSelectNum;
        for (LocalMedia media : PictureSelector.takePick()) {
            if (result.size() < max && offered(media)) {
                result.add(media);
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (result.isEmpty()) {
                listener.onCancel();
            } else {
                listener.onResult(result);
            }
        });
    }

    private boolean offered(LocalMedia media) {
        String mimeType = media.getMimeType();
        switch (chooseMode) {
            case PictureConfig.TYPE_IMAGE:
                return PictureMimeType.eqImage(mimeType);
            case PictureConfig.TYPE_VIDEO:
                return PictureMimeType.eqVideo(mimeType)
                        && (videoMaxSecond <= 0 || media.getDuration() <= videoMaxSecond * 1000L);
            case PictureConfig.TYPE_AUDIO:
                return PictureMimeType.eqAudio(mimeType);
            default:
                return true;
        }
    }
}
