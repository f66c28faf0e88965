/*
 * Wraps one Baidu LocationClient held in a static field and shared by every LocationHelper. The
 * first constructor creates it with the default option; later instances reuse it and ignore their
 * context. Callers register listeners, start or stop locating, request single fixes, or replace
 * the option with applyOption. applyOption stops a running client and leaves restarting to
 * startLocating. The default and current options are also static, so all instances see the same
 * settings.
 */
package com.lannovia.siyi_android.widget.location;

import android.content.Context;
import android.webkit.WebView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 百度定位辅助类
 */
public class LocationHelper {

    /**
     * Built once by buildDefaultOption and reused on every later call.
     */
    private static LocationClientOption defaultOption;// 采用默认设置的定位参数

    private static LocationClient locationClient;
    private Object lock = new Object();

    public LocationHelper(Context context) {
        synchronized (lock) {
            // Only the first constructor creates the client and applies buildDefaultOption to it.
            if (locationClient == null) {
                locationClient = new LocationClient(context);
                locationClient.setLocOption(buildDefaultOption());
            }
        }
    }

    // 注册位置监听器
    public boolean registerListener(BDAbstractLocationListener listener) {
        boolean isSuccess = false;
        // A null listener is ignored, and the method reports this by returning false.
        if (listener != null) {
            locationClient.registerLocationListener(listener);
            isSuccess = true;
        }
        return isSuccess;
    }

    // 取消注册位置监听器
    public void unregisterListener(BDAbstractLocationListener listener) {
        if (listener != null) {
            locationClient.unRegisterLocationListener(listener);
        }
    }

    /**
     * Set only by applyOption; buildDefaultOption does not touch it.
     */
    private static LocationClientOption currentOption;

    // 获得系统当前使用的配置
    public LocationClientOption getOption() {
        // Until applyOption runs, this returns a new LocationClientOption created here rather than
        // defaultOption.
        if (currentOption == null) {
            currentOption = new LocationClientOption();
        }
        return currentOption;
    }

    // 获得定位sdk的版本号
    public String getSdkVersion() {
        // Returns null when no client exists.
        String version = null;
        if (locationClient != null) {
            version = locationClient.getVersion();
        }
        return version;
    }

    /**
     * <p>desc:判断定位服务是否已经开启;<p/>
     */
    public boolean isStarted() {
        // There is no null check here; a constructed helper has already created the client.
        return locationClient.isStarted();
    }

    /**
     * <p>desc:查询热点状态<p/>
     */
    public boolean requestHotSpot() {
        return locationClient.requestHotSpotState();
    }

    /**
     * <p>desc:手动请求一次定位<p/>
     */
    public void requestLocation() {
        if (locationClient != null)
            locationClient.requestLocation();
    }

    /**
     * <p>desc:开启定位<p/>
     */
    public void startLocating() {
        synchronized (lock) {
            // Starting is skipped when the client is already running, so repeated calls have no
            // further effect.
            if (locationClient != null && !locationClient.isStarted()) {
                locationClient.start();
            }
        }
    }

    /**
     * <p>desc:停止定位<p/>
     */
    public void stopLocating() {
        synchronized (lock) {
            // Stop is called only when the client is running.
            if (locationClient != null && locationClient.isStarted()) {
                locationClient.stop();
            }
        }
    }

    // 应用新的配置
    public static boolean applyOption(LocationClientOption option) {
        // Static, so it relies on a client created by an earlier constructor; it uses
        // locationClient without a null check.
        boolean isSuccess = false;
        if (option != null) {
            // A running client is stopped before the new option is set and is not restarted here;
            // call startLocating afterwards.
            if (locationClient.isStarted()) {
                locationClient.stop();
            }

            // Recording the option makes getOption return it from then on.
            currentOption = option;
            locationClient.setLocOption(option);
            isSuccess = true;
        }
        return isSuccess;
    }

    // 采用默认的配置
    public LocationClientOption buildDefaultOption() {
        // The default option is built on the first call only, and later calls return the same
        // object.
        if (defaultOption == null) {
            defaultOption = new LocationClientOption();
            defaultOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式为高精度
            defaultOption.setCoorType("bd09ll");// 设置返回经纬度坐标类型
            defaultOption.setScanSpan(0);// 设置发起定位请求的间隔
            defaultOption.setIsNeedAddress(true);// 设置需要地址信息
            defaultOption.setIsNeedLocationDescribe(true);// 设置需要地址描述
            defaultOption.setNeedDeviceDirect(false);// 设置不需要设备方向
            defaultOption.setLocationNotify(false);
            defaultOption.setIgnoreKillProcess(true);
            defaultOption.setIsNeedLocationDescribe(true);// 设置需要位置语义化结果
            defaultOption.setIsNeedLocationPoiList(true);// 设置需要POI结果
            defaultOption.SetIgnoreCacheException(false);
            defaultOption.setOpenGps(false);// 设置不开启Gps定位
            defaultOption.setIsNeedAltitude(false);// 设置不需要海拔信息
        }
        return defaultOption;
    }

    // 激活辅助定位
    public void enableAssistant(WebView webView) {
        // Both assistant methods do nothing when no client exists.
        if (locationClient != null) {
            locationClient.enableAssistantLocation(webView);
        }
    }

    // 关闭辅助定位
    public void disableAssistant() {
        if (locationClient != null) {
            locationClient.disableAssistantLocation();
        }
    }
}
