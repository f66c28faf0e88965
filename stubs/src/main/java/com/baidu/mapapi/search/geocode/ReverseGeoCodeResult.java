/*
 * Stand-in for ReverseGeoCodeResult of the Baidu map SDK (com.baidu.mapapi), which no registry serves:
 * the province, city and district of a point and the places near it.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {

    public static class AddressComponent {
        public String province;
        public String city;
        public String district;
    }

    private final AddressComponent addressDetail;
    private final List<PoiInfo> poiList;

    ReverseGeoCodeResult(AddressComponent addressDetail, List<PoiInfo> poiList) {
        this.addressDetail = addressDetail;
        this.poiList = poiList;
        if (addressDetail == null) {
            error = ERRORNO.RESULT_NOT_FOUND;
        }
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    public List<PoiInfo> getPoiList() {
        return poiList;
    }
}
