/*
 * Stand-in for OrientationUtils of GSYVideoPlayer (com.shuyu:GSYVideoPlayer), which no registry serves:
 * turns the activity between portrait and landscape for the player's full-screen button. There is no
 * orientation sensor to follow here, so setEnable and releaseListener have nothing to switch.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {

    private final Activity activity;
    private int screenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
        this.activity = activity;
    }

    /** Landscape when in portrait, portrait when in landscape. */
    public void resolveByClick() {
        setScreenType(screenType == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /** Back to portrait; the delay in ms before the screen has turned, 0 when it was in portrait. */
    public int backToProtVideo() {
        if (screenType == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            return 0;
        }
        setScreenType(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return 500;
    }

    private void setScreenType(int type) {
        screenType = type;
        activity.setRequestedOrientation(type);
    }

    /** ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE (0) or SCREEN_ORIENTATION_PORTRAIT (1). */
    public int getScreenType() {
        return screenType;
    }

    public void setEnable(boolean enable) {
    }

    public void releaseListener() {
    }
}
