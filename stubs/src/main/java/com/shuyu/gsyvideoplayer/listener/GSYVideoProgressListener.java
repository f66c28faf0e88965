/*
 * Stand-in for GSYVideoProgressListener of GSYVideoPlayer (com.shuyu:GSYVideoPlayer), which no registry
 * serves: told the playback progress (percent, buffered percent, position and duration in ms).
 */
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
