/*
 * Stand-in for PoiDetailResult of the Baidu map SDK (com.baidu.mapapi), which no registry serves: a kind of place
 * search result the app does not ask for.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
