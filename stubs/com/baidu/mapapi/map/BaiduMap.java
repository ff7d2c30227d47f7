// Stand-in for the Baidu Map SDK (com.baidu.mapapi): not on Maven Central, and its map needs Baidu's
// native code and tile servers. Written from the app's callers.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

/**
 * The map behind a MapView: its status (centre and zoom), the tapped points shown on it, and the
 * listeners told about taps and status changes. There are no tiles: the view draws a plain grid.
 */
public class BaiduMap {

    /** Beijing, the SDK's usual starting point, at street-level zoom. */
    private LatLng target = new LatLng(39.915, 116.404);
    private float zoom = 12f;
    private final MapView view;
    private final List<LatLng> marks = new ArrayList<>();
    private OnMapClickListener clickListener;
    private OnMapStatusChangeListener statusListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    MapStatus getMapStatus() {
        return new MapStatus(target, zoom, bounds());
    }

    /** Moves the map as the update says and tells the status listener (start, change, finish). */
    public void animateMapStatus(MapStatusUpdate update) {
        if (update == null) {
            return;
        }
        if (statusListener != null) {
            statusListener.onMapStatusChangeStart(getMapStatus());
            statusListener.onMapStatusChangeStart(getMapStatus(), OnMapStatusChangeListener.REASON_DEVELOPER_CHANGE);
        }
        if (update.target != null) {
            target = update.target;
        }
        if (update.zoom != null) {
            zoom = update.zoom;
        }
        view.invalidate();
        if (statusListener != null) {
            statusListener.onMapStatusChange(getMapStatus());
            statusListener.onMapStatusChangeFinish(getMapStatus());
        }
    }

    /** Removes everything drawn on the map. */
    public void clear() {
        marks.clear();
        view.invalidate();
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        this.statusListener = listener;
    }

    // ---- used by MapView ----

    LatLng getTarget() {
        return target;
    }

    float getZoom() {
        return zoom;
    }

    List<LatLng> getMarks() {
        return marks;
    }

    void panBy(double dLatitude, double dLongitude, boolean first, boolean last) {
        if (first && statusListener != null) {
            statusListener.onMapStatusChangeStart(getMapStatus());
            statusListener.onMapStatusChangeStart(getMapStatus(), OnMapStatusChangeListener.REASON_GESTURE);
        }
        double latitude = Math.max(-85d, Math.min(85d, target.latitude + dLatitude));
        double longitude = ((target.longitude + dLongitude + 540d) % 360d) - 180d;
        target = new LatLng(latitude, longitude);
        view.invalidate();
        if (statusListener != null) {
            statusListener.onMapStatusChange(getMapStatus());
            if (last) {
                statusListener.onMapStatusChangeFinish(getMapStatus());
            }
        }
    }

    void click(LatLng point) {
        // This stub marks the tapped point itself; the SDK draws nothing on a tap.
        marks.clear();
        marks.add(point);
        view.invalidate();
        if (clickListener != null) {
            clickListener.onMapClick(point);
        }
    }

    private LatLngBounds bounds() {
        double halfWidth = view.degreesPerPixel() * Math.max(1, view.getWidth()) / 2d;
        double halfHeight = view.degreesPerPixel() * Math.max(1, view.getHeight()) / 2d;
        return new LatLngBounds(new LatLng(target.latitude + halfHeight, target.longitude + halfWidth),
                new LatLng(target.latitude - halfHeight, target.longitude - halfWidth));
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        void onMapPoiClick(MapPoi poi);
    }

    public interface OnMapStatusChangeListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_CHANGE = 3;

        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }
}
