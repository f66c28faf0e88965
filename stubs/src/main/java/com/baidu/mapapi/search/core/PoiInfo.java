/*
 * Stand-in for PoiInfo of the Baidu map SDK (com.baidu.mapapi), which no registry serves: one place
 * (a point of interest) with its address and position.
 */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {

    private final String name;
    private final String address;
    private final String province;
    private final String city;
    private final String area;
    private final LatLng location;

    PoiInfo(String name, String address, String province, String city, String area, LatLng location) {
        this.name = name;
        this.address = address;
        this.province = province;
        this.city = city;
        this.area = area;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    /** The district. */
    public String getArea() {
        return area;
    }

    public LatLng getLocation() {
        return location;
    }
}
