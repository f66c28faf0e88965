/*
 * Stand-in for MapStatusUpdate of the Baidu map SDK (com.baidu.mapapi), which no registry serves: a move
 * of a map to a new status.
 */
package com.baidu.mapapi.map;

public final class MapStatusUpdate {

    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
