/*
 * Stand-in for VideoAllCallBack of GSYVideoPlayer (com.shuyu:GSYVideoPlayer), which no registry serves:
 * told when a video is ready and playing, and when the player leaves full screen. The objects are the
 * title and the player.
 */
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    void onPrepared(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);
}
