package com.lannovia.siyi_android.widget.location;

import android.text.TextUtils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;

/**
 * Location listener for LocationHelper that reports a fix as province, city and district, or that
 * locating failed (no fix, or a fix without a city).
 */
public class LocationResult extends BDAbstractLocationListener {

    public interface LocationCallback {
        void onLocated(String province, String city, String district);

        void onFailed();
    }

    private LocationCallback callback;

    public void setCallback(LocationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        if (callback == null) {
            return;
        }
        if (location != null && !TextUtils.isEmpty(location.getCity())) {
            callback.onLocated(location.getProvince(), location.getCity(), location.getDistrict());
        } else {
            callback.onFailed();
        }
    }
}
