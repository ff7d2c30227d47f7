package com.taltevo.android.vendor.modual.remind.table;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.taltevo.android.sdk.widget.smartTable.core.TableConfig;
import com.taltevo.android.sdk.widget.smartTable.data.CellInfo;
import com.taltevo.android.sdk.widget.smartTable.data.column.Column;
import com.taltevo.android.sdk.widget.smartTable.data.format.grid.IGridFormat;
import com.taltevo.android.sdk.widget.smartTable.data.format.selected.IDrawOver;
import com.taltevo.android.sdk.widget.smartTable.data.format.title.ITitleDrawFormat;
import com.taltevo.android.sdk.widget.smartTable.listener.ITableProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out the busy-time table: a title row (drawn by the title format) over one row per
 * colleague, each column as wide as its widest cell and each row as high as its highest cell.
 * Cells are drawn by their column's draw format, grid lines by the grid format, and the draw-over
 * (the selected time range) last, over the rows.
 */
public class RemindTableProvider<T> implements ITableProvider<T> {

    /**
     * This is an own copy; setColumns(null) empties the table.
     */
    private final List<Column<T>> columns = new ArrayList<>();
    private ITitleDrawFormat titleDrawFormat;
    private IGridFormat gridFormat;
    private IDrawOver drawOver;
    private final Paint gridPaint;
    private final CellInfo<T> cellInfo = new CellInfo<>();
    private final Rect cellRect = new Rect();
    private final Rect rowsRect = new Rect();

    public RemindTableProvider() {
        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(1);
        gridPaint.setColor(Color.parseColor("#E0E0E0"));
    }

    public void setColumns(List<Column<T>> columns) {
        this.columns.clear();
        if (columns != null) {
            this.columns.addAll(columns);
        }
    }

    public List<Column<T>> getColumns() {
        // The internal list is returned, so changes made to it change the table.
        return columns;
    }

    public void setTitleDrawFormat(ITitleDrawFormat titleDrawFormat) {
        this.titleDrawFormat = titleDrawFormat;
    }

    public void setGridFormat(IGridFormat gridFormat) {
        this.gridFormat = gridFormat;
    }

    public void setDrawOver(IDrawOver drawOver) {
        this.drawOver = drawOver;
    }

    /**
     * The row count is the length of the longest column. Shorter columns draw null data in their
     * missing rows.
     */
    public int getRowCount() {
        int count = 0;
        for (Column<T> column : columns) {
            count = Math.max(count, column.getDatas().size());
        }
        return count;
    }

    private int columnWidth(Column<T> column, TableConfig config) {
        int width = titleDrawFormat == null ? 0 : titleDrawFormat.measureWidth(column, config);
        int rows = getRowCount();
        // With no rows the draw format is still measured for row 0, so an empty column keeps a
        // width.
        for (int row = 0; row < Math.max(rows, 1); row++) {
            width = Math.max(width, column.getDrawFormat().measureWidth(column, row, config));
        }
        // The width is stored on the column. The row loop in onDraw reads getComputeWidth, so the
        // title loop must run before it on every draw, even when no title is drawn.
        column.setComputeWidth(width);
        return width;
    }

    private int rowHeight(int row, TableConfig config) {
        int height = 0;
        for (Column<T> column : columns) {
            height = Math.max(height, column.getDrawFormat().measureHeight(column, row, config));
        }
        return height;
    }

    private int titleHeight(TableConfig config) {
        return titleDrawFormat == null ? 0 : titleDrawFormat.measureHeight(config);
    }

    @Override
    public Rect onMeasure(TableConfig config) {
        int width = 0;
        for (Column<T> column : columns) {
            width += columnWidth(column, config);
        }
        // E.g. a 40 px title and rows whose tallest cells are 30 and 50 px give a table 120 px
        // high. The width is the sum of the column widths.
        int height = titleHeight(config);
        int rows = getRowCount();
        for (int row = 0; row < rows; row++) {
            height += rowHeight(row, config);
        }
        return new Rect(0, 0, width, height);
    }

    @Override
    public void onDraw(Canvas canvas, Rect tableRect, Rect showRect, TableConfig config) {
        int titleHeight = titleHeight(config);
        int left = tableRect.left;
        for (int col = 0; col < columns.size(); col++) {
            Column<T> column = columns.get(col);
            int width = columnWidth(column, config);
            cellRect.set(left, tableRect.top, left + width, tableRect.top + titleHeight);
            // The title and its grid are skipped when there is no title format or the title height
            // is 0.
            if (titleDrawFormat != null && titleHeight > 0) {
                titleDrawFormat.draw(canvas, column, cellRect, config);
                if (gridFormat != null) {
                    gridFormat.drawColumnTitleGrid(canvas, cellRect, column, col, gridPaint);
                }
            }
            left += width;
        }

        int rows = getRowCount();
        int top = tableRect.top + titleHeight;
        // This rect starts below the title, so the draw-over never covers the title row.
        rowsRect.set(tableRect.left, top, tableRect.right, tableRect.bottom);
        for (int row = 0; row < rows; row++) {
            int height = rowHeight(row, config);
            left = tableRect.left;
            for (int col = 0; col < columns.size(); col++) {
                Column<T> column = columns.get(col);
                int width = column.getComputeWidth();
                cellRect.set(left, top, left + width, top + height);
                // A missing cell gets null data, but column.format(row) is still called for that
                // row.
                T data = row < column.getDatas().size() ? column.getDatas().get(row) : null;
                cellInfo.set(column, data, column.format(row), col, row);
                column.getDrawFormat().draw(canvas, cellRect, cellInfo, config);
                if (gridFormat != null) {
                    gridFormat.drawContentGrid(canvas, col, row, cellRect, cellInfo, gridPaint);
                }
                left += width;
            }
            top += height;
        }

        // The draw-over is drawn after all cells, so the selection sits on top.
        if (drawOver != null) {
            drawOver.draw(canvas, rowsRect, showRect, config);
        }
    }

    @Override
    public boolean onClick(float x, float y) {
        // Taps are never handled by the table.
        return false;
    }
}
