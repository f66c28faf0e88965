/*
 * Publishes the process-wide context, the application singleton and a main-thread Handler as
 * statics, restores the cached signed-in user at start, and defers third-party SDK setup. onCreate
 * must run before any of the static getters returns non-null. The user is kept in memory and
 * mirrored to storage as a one-element list under the key "userInfo". saveUserInfo updates both
 * copies and broadcasts a change, while getAccessToken and isTokenEmpty read only the in-memory
 * copy.
 */
package com.lannovia.siyi_android.app;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.lannovia.siyi_android.model.bean.user.UserInfo;
import com.lannovia.siyi_android.widget.location.LocationHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import app.lib.common.util.DownloadHelper;
import app.download.SpUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {

    /**
     * Set in onCreate; null before the application is created.
     */
    public static Context appContext;
    private static MyApplication instance;
    /**
     * new Handler() in onCreate binds to the looper of the thread running onCreate, the main
     * thread, so work posted to it runs on the UI thread.
     */
    private static Handler mainHandler;
    public LocationHelper locationHelper;

    /**
     * Null until a cached user is loaded or saveUserInfo is called.
     */
    private UserInfo userInfo;

    public static Context getAppContext() {
        return appContext;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * 从缓存中取出用户信息，并判断是否为空
     */
    private void loadUserInfo() {
        List<UserInfo> users = SpUtil.getList("userInfo", UserInfo.class);

        // An empty cache leaves userInfo null; only the first stored entry is used.
        if (users.size() > 0) {
            userInfo = users.get(0);
        }
    }

    public String getAccessToken() {
        if (userInfo != null) {
            // Returns the empty string instead of null when no user is held, so isTokenEmpty can
            // call isEmpty on the result.
            return userInfo.getAccess_token();
        }
        return "";
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public boolean isTokenEmpty() {
        return getAccessToken().isEmpty();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        instance = this;
        mainHandler = new Handler();

        // Runs before the delayed SDK setup is posted, so the user data is ready as soon as
        // onCreate returns.
        loadUserInfo();

        // SDK setup runs 500 ms after onCreate on the main handler, so locationHelper stays null
        // until then, and any earlier caller sees null.
        mainHandler.postDelayed(() -> {
            //初始化下载单例
            DownloadHelper.getInstance().init(appContext);
            //加载location类
            locationHelper = new LocationHelper(getApplicationContext());
            //百度SDK
            SDKInitializer.initialize(appContext);//地图的初始化
            // Sets the BD09LL coordinate type right after the map SDK is initialized.
            SDKInitializer.setCoordType(CoordType.BD09LL);
            //微信登录apk
            PlatformConfig.setWeixin(AppConstants.WEIXIN_APP_ID, AppConstants.WEIXIN_APP_SECRET);
            PlatformConfig.setQQZone(AppConstants.QQ_APP_ID, AppConstants.QQ_APP_KEY);
            //友盟
            UMConfigure.init(appContext, "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
            //极光推送
            JPushInterface.init(appContext);
        }, 500);
    }

    public void saveUserInfo(UserInfo userInfo) {
        // The whole stored list is replaced by one entry holding the new user.
        List<UserInfo> users = new ArrayList<>();
        users.add(userInfo);
        SpUtil.putList("userInfo", users);
        this.userInfo = userInfo;
        // Posts the string "1" on the default EventBus after the user is stored, so subscribers
        // that call getUserInfo see the new user.
        EventBus.getDefault().post("1");
    }
}
