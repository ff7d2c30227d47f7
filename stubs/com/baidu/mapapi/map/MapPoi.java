// Stand-in for the Baidu Map SDK (com.baidu.mapapi): not on Maven Central, and its map needs Baidu's
// native code and tile servers. Written from the app's callers.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** A named place shown on the map. */
public final class MapPoi {

    private final String name;
    private final LatLng position;

    public MapPoi(String name, LatLng position) {
        this.name = name;
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public LatLng getPosition() {
        return position;
    }
}
