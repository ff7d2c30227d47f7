package com.taltevo.android.sdk.widget.smartTable.data.format.grid;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.taltevo.android.sdk.widget.smartTable.data.CellInfo;
import com.taltevo.android.sdk.widget.smartTable.data.column.Column;

/**
 * Draws the grid lines of the parts of a table.
 */
public interface IGridFormat {

    void drawLeftAndTopGrid(Canvas canvas, Rect rect, Paint paint);

    /**
     * col and row locate the content cell. cellInfo carries its data, so lines can vary by cell.
     */
    void drawContentGrid(Canvas canvas, int col, int row, Rect rect, CellInfo cellInfo, Paint paint);

    void drawXSequenceGrid(Canvas canvas, int row, Rect rect, Paint paint);

    void drawYSequenceGrid(Canvas canvas, int col, Rect rect, Paint paint);

    void drawCountGrid(Canvas canvas, int row, Rect rect, Column column, Paint paint);

    /**
     * Takes index ranges rather than a rect, so the border covers exactly those rows and columns.
     */
    void drawTableBorderGrid(Canvas canvas, int startRow, int endRow, int startColumn, int endColumn, Paint paint);

    void drawColumnTitleGrid(Canvas canvas, Rect rect, Column column, int position, Paint paint);
}
