/*
 * Stand-in for LocationClient of the Baidu location SDK (com.baidu.location), which no registry serves.
 * The device's position is the setting PlaceData reads ("baidu.location", default the first place of
 * the stand-in's places). start() sends the registered listeners a fix on the main thread (and one every
 * scan span, when the option sets one); with the setting "off", a fix of type 62 (none could be made).
 * The address comes from the nearest of the stand-in's places within 50 km.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PlaceData;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private static final double CITY_RADIUS = 50000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Runnable locate = this::locate;
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public String getVersion() {
        return "stand-in";
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(locate);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(locate);
    }

    public void restart() {
        stop();
        start();
    }

    /** Asks for one more fix while started. */
    public void requestLocation() {
        if (started) {
            handler.post(locate);
        }
    }

    /** The state of the device's Wi-Fi hotspot is not known here, so no request is made. */
    public boolean requestHotSpotState() {
        return false;
    }

    /** Locating for a web page's JavaScript: the stand-in locates for the app only. */
    public void enableAssistantLocation(WebView webView) {
    }

    public void disableAssistantLocation() {
    }

    private void locate() {
        if (!started) {
            return;
        }
        BDLocation location = fix();
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
        if (started && option.scanSpan >= 1000) {
            handler.postDelayed(locate, option.scanSpan);
        }
    }

    private BDLocation fix() {
        LatLng position = PlaceData.devicePosition();
        if (position == null) {
            return new BDLocation(BDLocation.TypeCriteriaException, Double.MIN_VALUE, Double.MIN_VALUE,
                    null, null, null, null);
        }
        List<PoiInfo> near = PlaceData.near(position, CITY_RADIUS);
        PoiInfo place = near.isEmpty() ? null : near.get(0);
        boolean address = option.isNeedAddress && place != null;
        String describe = option.isNeedLocationDescribe && place != null ? "在" + place.getName() + "附近" : null;
        return new BDLocation(BDLocation.TypeNetWorkLocation, position.latitude, position.longitude,
                address ? place.getProvince() : null, address ? place.getCity() : null,
                address ? place.getArea() : null, describe);
    }
}
