/*
 * Stand-in for BaiduMap of the Baidu map SDK (com.baidu.mapapi), which no registry serves: the state of
 * a MapView (its status and the user's marked position). There are no map tiles here: a move lands at
 * once, telling the status listener start, change and finish on the main thread, as a finished
 * animation does.
 */
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

public class BaiduMap {

    /** The reason given to onMapStatusChangeStart for a move the app made. */
    public static final int REASON_DEVELOPER_ANIMATION = 3;

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnMapStatusChangeListener statusListener;
    private MapStatus mapStatus = new MapStatus.Builder().build();
    private MyLocationData locationData;
    private boolean myLocationEnabled;
    boolean destroyed;

    BaiduMap() {
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
    }

    public MyLocationData getLocationData() {
        return locationData;
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public void animateMapStatus(MapStatusUpdate update) {
        MapStatus from = mapStatus;
        mapStatus = update.status;
        MapStatus to = mapStatus;
        handler.post(() -> {
            if (destroyed || statusListener == null) {
                return;
            }
            statusListener.onMapStatusChangeStart(from, REASON_DEVELOPER_ANIMATION);
            statusListener.onMapStatusChange(to);
            statusListener.onMapStatusChangeFinish(to);
        });
    }
}
