package com.taltevo.android.sdk.widget.smartTable.data.format.draw;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.taltevo.android.sdk.widget.smartTable.core.TableConfig;
import com.taltevo.android.sdk.widget.smartTable.data.CellInfo;
import com.taltevo.android.sdk.widget.smartTable.data.column.Column;

/**
 * Measures and draws the cells of a column.
 */
public interface IDrawFormat<T> {

    /**
     * Sizes are in pixels for the row at position.
     */
    int measureWidth(Column<T> column, int position, TableConfig config);

    int measureHeight(Column<T> column, int position, TableConfig config);

    /**
     * cellInfo carries the text, column and position of the cell that fills rect.
     */
    void draw(Canvas canvas, Rect rect, CellInfo<T> cellInfo, TableConfig config);
}
