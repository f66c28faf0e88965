/*
 * Stand-in for SDKInitializer of the Baidu map SDK (com.baidu.mapapi), which no registry serves: the
 * SDK's start (there is no map service here to check the app's key with) and the coordinate system it
 * works in. The stand-in's places and positions are bd09ll.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static volatile CoordType coordType = CoordType.BD09LL;

    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }

    public static CoordType getCoordType() {
        return coordType;
    }
}
