/*
 * Stand-in for CoordType of the Baidu map SDK (com.baidu.mapapi), which no registry serves: the
 * coordinate systems the SDK can take.
 */
package com.baidu.mapapi;

public enum CoordType {
    BD09LL, GCJ02
}
