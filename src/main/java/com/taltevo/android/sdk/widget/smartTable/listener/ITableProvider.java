package com.taltevo.android.sdk.widget.smartTable.listener;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.taltevo.android.sdk.widget.smartTable.core.TableConfig;

/**
 * Lays out and draws the content of a SmartTable.
 */
public interface ITableProvider<T> {

    /**
     * The full size of the table at the config's zoom (left and top 0).
     */
    Rect onMeasure(TableConfig config);

    /**
     * Draws the table; tableRect is the full table moved by the scroll offset, showRect the
     * visible area of the view.
     */
    void onDraw(Canvas canvas, Rect tableRect, Rect showRect, TableConfig config);

    /**
     * A tap at (x, y) in view coordinates; true when it was handled.
     */
    boolean onClick(float x, float y);
}
