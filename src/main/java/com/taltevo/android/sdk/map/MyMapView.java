package com.taltevo.android.sdk.map;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;

/**
 * A map with a location marker and a "relocate" button. MapHelper centres the map on a point and
 * shows the marker there (the marker stays at the centre of the map); the relocate button is
 * enabled while the map shows somewhere other than the device position.
 */
public class MyMapView extends FrameLayout {

    /**
     * MyMapView holds the map, the marker and the button for its whole life, and the getters
     * always return the same instances.
     */
    private final MapView mMapView;
    private final View mMarker;
    private final Button mRelocateBtn;
    private float mScale;

    public MyMapView(Context context) {
        this(context, null);
    }

    public MyMapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Density converts dp to pixels. At density 2.0 the 18 dp marker is 36 px, its stroke is 4
        // px and the button margins are 24 px.
        float density = getResources().getDisplayMetrics().density;
        mMapView = new MapView(context);
        addView(mMapView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        GradientDrawable pin = new GradientDrawable();
        pin.setShape(GradientDrawable.OVAL);
        pin.setColor(Color.parseColor("#2E7CF6"));
        pin.setStroke((int) (2 * density), Color.WHITE);
        mMarker = new View(context);
        mMarker.setBackground(pin);
        // The marker stays hidden until setMarkerVisible(true).
        mMarker.setVisibility(GONE);
        int size = (int) (18 * density);
        // The map fills the frame, so Gravity.CENTER puts the marker at the map centre.
        addView(mMarker, new LayoutParams(size, size, Gravity.CENTER));

        mRelocateBtn = new Button(context);
        mRelocateBtn.setText("定位");
        // The button starts disabled and is only turned on through setRelocateEnable.
        mRelocateBtn.setEnabled(false);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        lp.setMargins(0, 0, (int) (12 * density), (int) (12 * density));
        addView(mRelocateBtn, lp);
    }

    public MapView getMapView() {
        return mMapView;
    }

    public BaiduMap getMap() {
        return mMapView.getMap();
    }

    public Button getRelocateBtn() {
        return mRelocateBtn;
    }

    public void setRelocateEnable(boolean enable) {
        mRelocateBtn.setEnabled(enable);
    }

    /**
     * Shows or hides the location marker at the map centre.
     */
    public void setMarkerVisible(boolean visible) {
        mMarker.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Only VISIBLE counts as shown. GONE and INVISIBLE both read as hidden.
     */
    public boolean isMarkerVisible() {
        return mMarker.getVisibility() == VISIBLE;
    }

    public void setScale(float scale) {
        mScale = scale;
    }

    public float getScale() {
        return mScale;
    }
}
