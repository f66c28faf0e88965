/*
 * Stand-in for BDAbstractLocationListener of the Baidu location SDK (com.baidu.location), which no
 * registry serves: told each position fix a LocationClient gets.
 */
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
