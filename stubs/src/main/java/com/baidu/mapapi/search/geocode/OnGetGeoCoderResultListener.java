/*
 * Stand-in for OnGetGeoCoderResultListener of the Baidu map SDK (com.baidu.mapapi), which no registry
 * serves: told a GeoCoder's results.
 */
package com.baidu.mapapi.search.geocode;

public interface OnGetGeoCoderResultListener {
    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
