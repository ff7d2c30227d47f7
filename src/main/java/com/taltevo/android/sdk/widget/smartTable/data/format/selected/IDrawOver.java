package com.taltevo.android.sdk.widget.smartTable.data.format.selected;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.taltevo.android.sdk.widget.smartTable.core.TableConfig;

/**
 * Draws over the table after everything else (e.g. a selection); rect is the whole table,
 * showRect the visible part.
 */
public interface IDrawOver {

    /**
     * Comparing rect with showRect tells which part of the overlay is on screen.
     */
    void draw(Canvas c, Rect rect, Rect showRect, TableConfig config);
}
