/*
 * Plays one video whose address comes in the intent's "url" extra, with a still frame of that
 * video as its cover, and starts playback immediately. The orientation helper created in initView
 * is shared by the fullscreen button and onBackPressed. Playback pauses and resumes with the
 * activity, and all players are released on destroy. The page closes itself once playback gets
 * within a second of the end.
 */
package com.lannovia.siyi_android.ui.school.course;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.lannovia.siyi_android.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import app.base.BaseActivity;
import app.download.ToastUtils;
import app.util.image.ImageLoader;

public class SimplePlayerActivity extends BaseActivity {

    @BindView(R.id.video_player)
    StandardGSYVideoPlayer videoPlayer;
    OrientationUtils orientationUtils;


    @Override
    public int getLayoutId() {
        return R.layout.activity_simple_play;
    }

    @Override
    public void initView() {
        String url = getIntent().getStringExtra("url");
        String mId = getIntent().getStringExtra("id");
        videoPlayer.setUp(url, true, "");
        ImageView imageView = new ImageView(this);
        // The query appended to the video address requests a snapshot image of the video, so the
        // cover needs no separate image URL.
        ImageLoader.loadPlaceholder(imageView, url + "?x-oss-process=video/snapshot,t_800,f_jpg,w_800,m_fast");
        videoPlayer.setThumbImageView(imageView);
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        orientationUtils = new OrientationUtils(this, videoPlayer);
        // Fullscreen clicks go through the orientation helper, which onBackPressed also queries
        // for the current screen type.
        videoPlayer.getFullscreenButton().setOnClickListener(v -> {
            orientationUtils.resolveByClick();
        });
        videoPlayer.setIsTouchWiget(true);
        videoPlayer.getBackButton().setOnClickListener(v -> {
            onBackPressed();
        });
        videoPlayer.setGSYVideoProgressListener((progress, secProgress, currentPosition, duration) -> {
            Log.d("SimplePlayerActivity", "progress-->" + progress + "    secProgress-->" + secProgress + "    currentPosition-->" + currentPosition + "    duration-->" + duration);
            // Closes the page with a message once the position is within 1000 ms of the duration.
            // Example: a 60000 ms video triggers at 59000 ms or later.
            if (currentPosition + 1000 >= duration) {
                ToastUtils.showHtmlToast("播放完成");
                finish();
            }
        });
        videoPlayer.startPlayLogic();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onBackPressed() {
        // When the helper reports screen type 0, back presses the fullscreen button once instead
        // of leaving. Otherwise the player's callbacks are cleared before the activity closes.
        if (orientationUtils.getScreenType() == 0) {
            videoPlayer.getFullscreenButton().performClick();
            return;
        }
        videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player the video manager holds, then the orientation listener, which
        // exists only if initView ran.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

}
