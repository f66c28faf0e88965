/*
 * Stand-in for GSYVideoManager of GSYVideoPlayer (com.shuyu:GSYVideoPlayer), which no registry serves:
 * keeps the one player that plays (starting another releases it) and the one in full screen.
 */
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {

    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private StandardGSYVideoPlayer player;
    private StandardGSYVideoPlayer fullscreenPlayer;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public void setPlayer(StandardGSYVideoPlayer player) {
        if (this.player != null && this.player != player) {
            this.player.release();
        }
        this.player = player;
    }

    public void removePlayer(StandardGSYVideoPlayer player) {
        if (this.player == player) {
            this.player = null;
        }
        if (fullscreenPlayer == player) {
            fullscreenPlayer = null;
        }
    }

    public void setFullscreenPlayer(StandardGSYVideoPlayer player) {
        fullscreenPlayer = player;
    }

    public static void releaseAllVideos() {
        if (INSTANCE.player != null) {
            INSTANCE.player.release();
        }
    }

    /** Takes the player of that screen out of full screen: true when one was in it. */
    public static boolean backFromWindowFull(Context context) {
        StandardGSYVideoPlayer player = INSTANCE.fullscreenPlayer;
        if (player == null || player.getContext() != context) {
            return false;
        }
        INSTANCE.fullscreenPlayer = null;
        player.quitFullscreen();
        return true;
    }
}
