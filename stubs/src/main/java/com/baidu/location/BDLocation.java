/*
 * Stand-in for BDLocation of the Baidu location SDK (com.baidu.location), which no registry serves: one
 * position fix: its type (161 a network fix; 62 no fix could be made), the point (bd09ll), and, when the option
 * asks for the address, the province, city and district it lies in.
 */
package com.baidu.location;

public class BDLocation {

    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkLocation = 161;

    private final int locType;
    private final double latitude;
    private final double longitude;
    private final String province;
    private final String city;
    private final String district;
    private final String locationDescribe;

    BDLocation(int locType, double latitude, double longitude, String province, String city, String district,
               String locationDescribe) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.city = city;
        this.district = district;
        this.locationDescribe = locationDescribe;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    /** Province, city and district in one string, or null without the address. */
    public String getAddrStr() {
        return city == null ? null : province + city + district;
    }

    /** "在…附近", after the nearest known place, or null. */
    public String getLocationDescribe() {
        return locationDescribe;
    }
}
