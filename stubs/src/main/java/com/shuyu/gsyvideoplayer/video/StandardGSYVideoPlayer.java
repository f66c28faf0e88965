/*
 * Stand-in for StandardGSYVideoPlayer of GSYVideoPlayer (com.shuyu:GSYVideoPlayer), which no registry
 * serves. There is no video decoder here: this is a plain view that takes the URL, title and cover,
 * and keeps the play state (normal, preparing, playing, paused, error) that startPlayLogic, its start
 * button, pause, resume and release move it through. A video with a URL becomes ready at once and the
 * VideoAllCallBack hears onPrepared; entering and leaving full screen only flags the view. Playback
 * progress is never reported, as nothing plays.
 */
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

/**
 * A FrameLayout that builds its own cover holder, title bar, and back, full-screen, start and lock
 * buttons in code. Its start button moves between playing and paused through the same state calls
 * as the public methods.
 */
public class StandardGSYVideoPlayer extends FrameLayout {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_ERROR = 7;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final FrameLayout thumbContainer;
    private final TextView titleTextView;
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private final ImageView startButton;
    private final ImageView lockButton;
    private String url;
    private String title = "";
    private int currentState = CURRENT_STATE_NORMAL;
    private boolean fullscreen;
    private boolean needLockFull;
    private boolean locked;
    private VideoAllCallBack videoAllCallBack;
    private LockClickListener lockClickListener;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setPadding(size, 0, 0, 0);
        titleTextView.setGravity(Gravity.CENTER_VERTICAL);
        addView(titleTextView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size, Gravity.TOP));
        backButton = button(android.R.drawable.ic_menu_revert, size, Gravity.TOP | Gravity.START);
        fullscreenButton = button(android.R.drawable.ic_menu_crop, size, Gravity.BOTTOM | Gravity.END);
        startButton = button(android.R.drawable.ic_media_play, size, Gravity.CENTER);
        startButton.setOnClickListener(v -> {
            if (currentState == CURRENT_STATE_PLAYING) {
                onVideoPause();
            } else if (currentState == CURRENT_STATE_PAUSE) {
                onVideoResume();
            } else if (currentState != CURRENT_STATE_PREPAREING) {
                startPlayLogic();
            }
        });
        lockButton = button(android.R.drawable.ic_lock_lock, size, Gravity.CENTER_VERTICAL | Gravity.START);
        lockButton.setVisibility(GONE);
        lockButton.setOnClickListener(v -> {
            locked = !locked;
            lockButton.setImageResource(locked ? android.R.drawable.ic_lock_lock : android.R.drawable.ic_lock_idle_lock);
            if (lockClickListener != null) {
                lockClickListener.onClick(v, locked);
            }
        });
    }

    private ImageView button(int icon, int size, int gravity) {
        ImageView button = new ImageView(getContext());
        button.setImageResource(icon);
        addView(button, new LayoutParams(size, size, gravity));
        return button;
    }

    /**
     * cacheWithPlay is ignored here, where in the library it makes the video cache while it plays.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.title = title == null ? "" : title;
        titleTextView.setText(this.title);
        setState(CURRENT_STATE_NORMAL);
        return true;
    }

    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        thumbContainer.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /** Seek, volume and brightness gestures on the picture: there is no picture here. */
    public void setIsTouchWiget(boolean isTouchWiget) {
    }

    /** Progress is never reported, as nothing plays. */
    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        videoAllCallBack = callBack;
    }

    public void setNeedLockFull(boolean needLockFull) {
        this.needLockFull = needLockFull;
    }

    public void setLockClickListener(LockClickListener listener) {
        lockClickListener = listener;
    }

    public int getCurrentState() {
        return currentState;
    }

    private void setState(int state) {
        currentState = state;
        thumbContainer.setVisibility(state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PAUSE ? GONE : VISIBLE);
        startButton.setImageResource(state == CURRENT_STATE_PLAYING ? android.R.drawable.ic_media_pause
                : android.R.drawable.ic_media_play);
    }

    /** Starts the video: preparing, then playing once ready; a player without a URL goes to error. */
    public void startPlayLogic() {
        if (TextUtils.isEmpty(url)) {
            setState(CURRENT_STATE_ERROR);
            return;
        }
        GSYVideoManager.instance().setPlayer(this);
        setState(CURRENT_STATE_PREPAREING);
        // Readiness comes on the next main-thread turn instead of from a decoder. A pause or
        // release before then leaves the state unchanged, and onPrepared is not called.
        handler.post(() -> {
            if (currentState != CURRENT_STATE_PREPAREING) {
                return;
            }
            setState(CURRENT_STATE_PLAYING);
            if (videoAllCallBack != null) {
                videoAllCallBack.onPrepared(url, title, this);
            }
        });
    }

    public void onVideoPause() {
        if (currentState == CURRENT_STATE_PLAYING) {
            setState(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (currentState == CURRENT_STATE_PAUSE) {
            setState(CURRENT_STATE_PLAYING);
        }
    }

    public void release() {
        setState(CURRENT_STATE_NORMAL);
        GSYVideoManager.instance().removePlayer(this);
    }

    /** The player on screen: this one, in full screen or not. */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    /**
     * In the library this builds a separate full-screen player in the window and returns it. Here
     * context, actionBar and statusBar are ignored and the same view is returned, so a caller that
     * configures the returned player configures this one.
     */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        fullscreen = true;
        lockButton.setVisibility(needLockFull ? VISIBLE : GONE);
        GSYVideoManager.instance().setFullscreenPlayer(this);
        return this;
    }

    /** Called by GSYVideoManager.backFromWindowFull. */
    public void quitFullscreen() {
        fullscreen = false;
        locked = false;
        lockButton.setVisibility(GONE);
        if (videoAllCallBack != null) {
            videoAllCallBack.onQuitFullscreen(url, title, this);
        }
    }

    /** Follows a rotation: landscape enters full screen, portrait leaves it. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && !fullscreen) {
            startWindowFullscreen(activity, hideActionBar, hideStatusBar);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT && fullscreen) {
            GSYVideoManager.backFromWindowFull(activity);
        }
    }
}
