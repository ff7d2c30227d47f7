package com.taltevo.android.sdk.widget.smartTable.data.format.bg;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Paints the background of a cell (or column title) for its value.
 */
public interface ICellBackgroundFormat<T> {

    /**
     * rect is the area to paint, and t is the value the background is chosen for.
     */
    void drawBackground(Canvas canvas, Rect rect, T t, Paint paint);
}
