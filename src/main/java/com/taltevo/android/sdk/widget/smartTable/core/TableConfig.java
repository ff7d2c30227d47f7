package com.taltevo.android.sdk.widget.smartTable.core;

import android.graphics.Color;
import android.graphics.Paint;

import com.taltevo.android.sdk.widget.smartTable.data.column.Column;
import com.taltevo.android.sdk.widget.smartTable.data.format.bg.ICellBackgroundFormat;
import com.taltevo.android.sdk.widget.smartTable.data.style.FontStyle;

/**
 * Drawing settings of a SmartTable: the shared paint, the zoom, the text styles and the column
 * title background.
 */
public class TableConfig {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 1 means unscaled; setZoom here only stores the value, and SmartTable.setZoom also
     * re-measures and redraws.
     */
    private float zoom = 1f;
    private FontStyle contentStyle = new FontStyle(36, Color.parseColor("#333333"));
    private FontStyle columnTitleStyle = new FontStyle(36, Color.parseColor("#666666"));
    /**
     * null until set.
     */
    private ICellBackgroundFormat<Column> columnCellBackgroundFormat;

    public Paint getPaint() {
        // One Paint is shared and reset on every call: set every property after getting it, and do
        // not keep it across another getPaint call.
        paint.reset();
        paint.setAntiAlias(true);
        return paint;
    }

    public float getZoom() { return zoom; }
    public TableConfig setZoom(float zoom) { this.zoom = zoom; return this; }
    public FontStyle getContentStyle() { return contentStyle; }
    public TableConfig setContentStyle(FontStyle contentStyle) { this.contentStyle = contentStyle; return this; }
    public FontStyle getColumnTitleStyle() { return columnTitleStyle; }
    public TableConfig setColumnTitleStyle(FontStyle columnTitleStyle) { this.columnTitleStyle = columnTitleStyle; return this; }
    public ICellBackgroundFormat<Column> getColumnCellBackgroundFormat() { return columnCellBackgroundFormat; }
    public TableConfig setColumnCellBackgroundFormat(ICellBackgroundFormat<Column> format) { this.columnCellBackgroundFormat = format; return this; }
}
