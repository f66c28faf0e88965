/*
 * Stand-in for LocationClientOption of the Baidu location SDK (com.baidu.location), which no registry
 * serves: how a LocationClient locates. What acts here: the scan span (0 one fix per start, 1000 ms or
 * more a fix every span) and whether the address and description are filled in. Positions here are
 * always bd09ll, the coordinate type the app asks for; the rest tunes sensors and radios that the
 * stand-in does not have, and is only taken.
 */
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy, Battery_Saving, Device_Sensors
    }

    int scanSpan;
    boolean isNeedAddress;
    boolean isNeedLocationDescribe;

    public void setLocationMode(LocationMode mode) {
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setIsNeedLocationDescribe(boolean isNeedLocationDescribe) {
        this.isNeedLocationDescribe = isNeedLocationDescribe;
    }

    public void setNeedDeviceDirect(boolean needDeviceDirect) {
    }

    public void setLocationNotify(boolean locationNotify) {
    }

    public void setIgnoreKillProcess(boolean ignoreKillProcess) {
    }

    public void setIsNeedLocationPoiList(boolean isNeedLocationPoiList) {
    }

    public void SetIgnoreCacheException(boolean ignoreCacheException) {
    }

    public void setOpenGps(boolean openGps) {
    }

    public void setIsNeedAltitude(boolean isNeedAltitude) {
    }
}
