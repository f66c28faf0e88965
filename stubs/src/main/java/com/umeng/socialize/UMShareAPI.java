/*
 * Stand-in for UMShareAPI of the UMeng share SDK (com.umeng.socialize), which no registry serves. The
 * platforms' apps (WeChat, QQ, ...) are the device's, and there are none here: every platform reports
 * its app as absent, and sign-in and share fail with onError, unless a test's own call installs the
 * platform's app with its signed-in user (installForTest). Results arrive on the main thread, as they
 * do when the platform's app returns.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UMShareAPI {

    static final String NOT_INSTALLED = "没有安装应用";

    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static final Map<SHARE_MEDIA, Map<String, String>> INSTALLED = new EnumMap<>(SHARE_MEDIA.class);
    private static final List<ShareAction> SHARED = new ArrayList<>();

    static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** Test hook: the platform's app is installed on the device, signed in as this user. */
    public static synchronized void installForTest(SHARE_MEDIA platform, Map<String, String> user) {
        INSTALLED.put(platform, new HashMap<>(user));
    }

    /** Test hook: what ShareAction.share() has shared through an installed app, oldest first. */
    public static synchronized List<ShareAction> sharedForTest() {
        return new ArrayList<>(SHARED);
    }

    /** Test hook: no platform app installed, nothing shared. */
    public static synchronized void resetForTest() {
        INSTALLED.clear();
        SHARED.clear();
    }

    static synchronized Map<String, String> user(SHARE_MEDIA platform) {
        Map<String, String> user = INSTALLED.get(platform);
        return user == null ? null : new HashMap<>(user);
    }

    static synchronized void recordShare(ShareAction action) {
        SHARED.add(action);
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return user(platform) != null;
    }

    /** Signs in through the platform's app and hands on its user's info (uid, name, iconurl...). */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        Map<String, String> user = user(platform);
        MAIN.post(() -> {
            if (user == null) {
                listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE, new Throwable(NOT_INSTALLED));
            } else {
                listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, user);
            }
        });
    }

    /** Drops the app's own record of the sign-in, which needs no platform app. */
    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        MAIN.post(() -> listener.onComplete(platform, UMAuthListener.ACTION_DELETE, new HashMap<>()));
    }

    /** The results are handed on through the listeners, so there is nothing to read from the intent. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
