/*
 * Stand-in for PictureSelector (com.luck.picture.lib), whose served builds (io.github.lucksiege) need
 * newer androidx than this app links with. The gallery and the camera are the device's, and there are
 * none here: a gallery opened through this class hands back only what a test's own call has said the
 * user picks (pickForTest); with nothing placed, the user leaves the gallery and the listener hears
 * onCancel.
 */
package com.luck.picture.lib;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private static List<LocalMedia> nextPick;

    private PictureSelector() {
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector();
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector();
    }

    /**
     * Test hook: the whole selection the user makes in the next gallery that opens (the gallery still
     * offers only media of its type, within its limits).
     */
    public static synchronized void pickForTest(List<LocalMedia> media) {
        nextPick = new ArrayList<>(media);
    }

    static synchronized List<LocalMedia> takePick() {
        List<LocalMedia> pick = nextPick;
        nextPick = null;
        return pick == null ? new ArrayList<>() : pick;
    }

    /** PictureMimeType.ofImage() or ofVideo(). */
    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(chooseMode);
    }
}
