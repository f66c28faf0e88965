/*
 * Stand-in for PoiSearch of the Baidu map SDK (com.baidu.mapapi), which no registry serves: finds the
 * stand-in's places (PlaceData) in a city ("北京" or "北京市") whose name or address holds the keyword.
 * The result arrives on the main thread.
 */
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PlaceData;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        if (destroyed || option == null || option.keyword == null || option.keyword.trim().isEmpty()) {
            return false;
        }
        String city = PlaceData.cityKey(option.city);
        String keyword = option.keyword.trim();
        List<PoiInfo> found = new ArrayList<>();
        for (PoiInfo place : PlaceData.all()) {
            if (PlaceData.cityKey(place.getCity()).equals(city)
                    && (place.getName().contains(keyword) || place.getAddress().contains(keyword))) {
                found.add(place);
            }
        }
        int from = Math.min(found.size(), option.pageNum * option.pageCapacity);
        int to = Math.min(found.size(), from + option.pageCapacity);
        PoiResult result = new PoiResult(new ArrayList<>(found.subList(from, to)));
        handler.post(() -> {
            if (!destroyed && listener != null) {
                listener.onGetPoiResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
    }
}
