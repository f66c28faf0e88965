/*
 * Waits DELAY milliseconds on the main thread, then reads the flag GuideActivity writes and opens
 * MainActivity or GuideActivity, finishing itself. The pending step is queued in initData and
 * removed in onDestroy, so leaving early starts no screen.
 */
package com.lannovia.siyi_android.ui.other;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.ui.MainActivity;

import app.base.BaseActivity;
import app.download.SpUtil;

/**
 * Launcher screen: after a short pause the first run goes on to the guide, every later run
 * straight to the main screen.
 */
public class SplashActivity extends BaseActivity {

    private static final long DELAY = 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable next = () -> {
        // Defaults to false, so a fresh install sees the guide.
        boolean guideShown = SpUtil.getBoolean(GuideActivity.SP_FILE, GuideActivity.SP_KEY_SHOWN, false);
        startActivity(new Intent(this, guideShown ? MainActivity.class : GuideActivity.class));
        finish();
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        getSwipeBackLayout().setEnableGesture(false);
    }

    @Override
    public void initData() {
        handler.postDelayed(next, DELAY);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, closing the splash within the second would still start the next screen.
        handler.removeCallbacks(next);
    }
}
