// Stand-in for the Baidu Map SDK (com.baidu.mapapi): not on Maven Central, and its map needs Baidu's
// native code and tile servers. Written from the app's callers.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

import java.util.Locale;

/**
 * A plain map: a grid with the centre's coordinates, the tapped point marked. Dragging pans the
 * map, a tap reports the point under the finger to BaiduMap's OnMapClickListener.
 */
public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap(this);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private boolean showZoomControls = true;
    private float downX, downY, lastX, lastY;
    private boolean panning;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xF2, 0xEF, 0xE9));
        gridPaint.setColor(Color.rgb(0xD8, 0xD3, 0xC8));
        gridPaint.setStrokeWidth(1f);
        markPaint.setColor(Color.rgb(0xE5, 0x39, 0x35));
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public BaiduMap getMap() {
        return map;
    }

    /** Shows or hides the zoom level read-out in the corner. */
    public void showZoomControls(boolean show) {
        showZoomControls = show;
        invalidate();
    }

    /**
     * Uses the same degrees per pixel on both axes, so latitude is not stretched as on the SDK's
     * Mercator map.
     */
    double degreesPerPixel() {
        float density = getResources().getDisplayMetrics().density;
        return 360d / (256d * Math.pow(2d, map.getZoom())) / density;
    }

    private LatLng pointAt(float x, float y) {
        double dpp = degreesPerPixel();
        LatLng centre = map.getTarget();
        return new LatLng(centre.latitude - (y - getHeight() / 2f) * dpp,
                centre.longitude + (x - getWidth() / 2f) * dpp);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float step = 64 * getResources().getDisplayMetrics().density;
        for (float x = (getWidth() / 2f) % step; x < getWidth(); x += step) {
            canvas.drawLine(x, 0, x, getHeight(), gridPaint);
        }
        for (float y = (getHeight() / 2f) % step; y < getHeight(); y += step) {
            canvas.drawLine(0, y, getWidth(), y, gridPaint);
        }
        double dpp = degreesPerPixel();
        LatLng centre = map.getTarget();
        float radius = 6 * getResources().getDisplayMetrics().density;
        for (LatLng mark : map.getMarks()) {
            float x = (float) (getWidth() / 2f + (mark.longitude - centre.longitude) / dpp);
            float y = (float) (getHeight() / 2f - (mark.latitude - centre.latitude) / dpp);
            canvas.drawCircle(x, y, radius, markPaint);
        }
        float line = textPaint.getTextSize() * 1.4f;
        canvas.drawText(String.format(Locale.US, "%.5f, %.5f", centre.latitude, centre.longitude), line / 2, line, textPaint);
        if (showZoomControls) {
            canvas.drawText(String.format(Locale.US, "zoom %.1f", map.getZoom()), line / 2, line * 2, textPaint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = lastX = ev.getX();
            downY = lastY = ev.getY();
            panning = false;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only one-finger drag and tap are handled; there is no pinch zoom here, unlike the SDK's
        // map.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                panning = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                boolean first = false;
                if (!panning && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    panning = true;
                    first = true;
                }
                if (panning) {
                    double dpp = degreesPerPixel();
                    map.panBy((event.getY() - lastY) * dpp, -(event.getX() - lastX) * dpp, first, false);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (panning) {
                    map.panBy(0, 0, false, true);
                } else {
                    map.click(pointAt(event.getX(), event.getY()));
                    performClick();
                }
                panning = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
