/*
 * Stand-in for GeoCodeResult of the Baidu map SDK (com.baidu.mapapi), which no registry serves: the
 * result of turning an address into a point, which the app does not ask for.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
