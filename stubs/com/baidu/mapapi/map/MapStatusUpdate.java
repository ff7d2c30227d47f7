// Stand-in for the Baidu Map SDK (com.baidu.mapapi): not on Maven Central, and its map needs Baidu's
// native code and tile servers. Written from the app's callers.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** A change of the map's status (made by MapStatusUpdateFactory). */
public final class MapStatusUpdate {

    final LatLng target;
    final Float zoom;

    MapStatusUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
