/*
 * Stand-in for PoiCitySearchOption of the Baidu map SDK (com.baidu.mapapi), which no registry serves:
 * a place search by keyword within one city (the first ten places found are given).
 */
package com.baidu.mapapi.search.poi;

public class PoiCitySearchOption {

    String city;
    String keyword;
    final int pageNum = 0;
    final int pageCapacity = 10;

    public PoiCitySearchOption city(String city) {
        this.city = city;
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }
}
