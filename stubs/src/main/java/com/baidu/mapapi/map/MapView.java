/*
 * Stand-in for MapView of the Baidu map SDK (com.baidu.mapapi), which no registry serves: a plain view
 * (no map tiles here) holding the map's state, its BaiduMap.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onDestroy() {
        map.destroyed = true;
    }
}
