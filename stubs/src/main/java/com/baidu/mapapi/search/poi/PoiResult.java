/*
 * Stand-in for PoiResult of the Baidu map SDK (com.baidu.mapapi), which no registry serves: the places
 * a search found, or none (null list, RESULT_NOT_FOUND).
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiResult extends SearchResult {

    private final List<PoiInfo> allPoi;

    PoiResult(List<PoiInfo> allPoi) {
        this.allPoi = allPoi == null || allPoi.isEmpty() ? null : allPoi;
        if (this.allPoi == null) {
            error = ERRORNO.RESULT_NOT_FOUND;
        }
    }

    public List<PoiInfo> getAllPoi() {
        return allPoi;
    }
}
