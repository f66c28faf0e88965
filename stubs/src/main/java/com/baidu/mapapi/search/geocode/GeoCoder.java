/*
 * Stand-in for GeoCoder of the Baidu map SDK (com.baidu.mapapi), which no registry serves: names a point
 * from the stand-in's places (PlaceData). The province, city and district are the nearest place's, if
 * one lies within 50 km (else RESULT_NOT_FOUND); the places listed are those within 1 km, nearest first.
 * The result arrives on the main thread.
 */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PlaceData;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class GeoCoder {

    private static final double CITY_RADIUS = 50000;
    private static final double POI_RADIUS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed || option == null || option.location == null) {
            return false;
        }
        ReverseGeoCodeResult result = reverse(option);
        handler.post(() -> {
            if (!destroyed && listener != null) {
                listener.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    private static ReverseGeoCodeResult reverse(ReverseGeoCodeOption option) {
        List<PoiInfo> nearest = PlaceData.near(option.location, CITY_RADIUS);
        if (nearest.isEmpty()) {
            return new ReverseGeoCodeResult(null, null);
        }
        ReverseGeoCodeResult.AddressComponent address = new ReverseGeoCodeResult.AddressComponent();
        address.province = nearest.get(0).getProvince();
        address.city = nearest.get(0).getCity();
        address.district = nearest.get(0).getArea();
        List<PoiInfo> near = PlaceData.near(option.location, POI_RADIUS);
        int from = Math.min(near.size(), option.pageNum * option.pageSize);
        int to = Math.min(near.size(), from + option.pageSize);
        return new ReverseGeoCodeResult(address, new ArrayList<>(near.subList(from, to)));
    }

    public void destroy() {
        destroyed = true;
    }
}
