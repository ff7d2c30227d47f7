// Stand-in for the Baidu Map SDK (com.baidu.mapapi): not on Maven Central, and its map needs Baidu's
// native code and tile servers. Written from the app's callers.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

/** Where the map looks: its centre, zoom level and the area on screen. */
public final class MapStatus {

    public final LatLng target;
    public final float zoom;
    public final LatLngBounds bound;

    MapStatus(LatLng target, float zoom, LatLngBounds bound) {
        this.target = target;
        this.zoom = zoom;
        this.bound = bound;
    }
}
