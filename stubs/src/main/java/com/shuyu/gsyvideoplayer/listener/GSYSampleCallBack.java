/*
 * Stand-in for GSYSampleCallBack of GSYVideoPlayer (com.shuyu:GSYVideoPlayer), which no registry
 * serves: a VideoAllCallBack that does nothing, for callers to override what they need.
 */
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack implements VideoAllCallBack {
    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
    }
}
