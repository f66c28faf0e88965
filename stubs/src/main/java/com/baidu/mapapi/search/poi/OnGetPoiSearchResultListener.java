/*
 * Stand-in for OnGetPoiSearchResultListener of the Baidu map SDK (com.baidu.mapapi), which no registry
 * serves: told a PoiSearch's results.
 */
package com.baidu.mapapi.search.poi;

public interface OnGetPoiSearchResultListener {
    void onGetPoiResult(PoiResult result);

    void onGetPoiDetailResult(PoiDetailResult result);

    void onGetPoiDetailResult(PoiDetailSearchResult result);

    void onGetPoiIndoorResult(PoiIndoorResult result);
}
