package com.taltevo.android.sdk.widget.smartTable.data.format.draw;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.taltevo.android.sdk.widget.smartTable.core.TableConfig;
import com.taltevo.android.sdk.widget.smartTable.data.CellInfo;
import com.taltevo.android.sdk.widget.smartTable.data.column.Column;
import com.taltevo.android.sdk.widget.smartTable.utils.DrawUtils;

/**
 * Draws a cell's text on one line, centred vertically, aligned as the column says (centre by
 * default); its size is the size of the text in the config's content style.
 */
public class TextDrawFormat<T> implements IDrawFormat<T> {

    @Override
    public int measureWidth(Column<T> column, int position, TableConfig config) {
        // The config's paint is shared. Colour, alignment, size and style are reset on each call,
        // so none of these carry over from the last cell.
        Paint paint = config.getPaint();
        config.getContentStyle().fillPaint(paint);
        // Scaling after fillPaint means the size is never compounded across calls. Zoom 2 turns a
        // 14 px style into 28 px.
        paint.setTextSize(paint.getTextSize() * config.getZoom());
        // Measures the same text that format returns, so a missing row measures 0.
        return (int) paint.measureText(column.format(position));
    }

    @Override
    public int measureHeight(Column<T> column, int position, TableConfig config) {
        Paint paint = config.getPaint();
        config.getContentStyle().fillPaint(paint);
        paint.setTextSize(paint.getTextSize() * config.getZoom());
        return DrawUtils.getTextHeight(paint);
    }

    @Override
    public void draw(Canvas canvas, Rect rect, CellInfo<T> cellInfo, TableConfig config) {
        Paint paint = config.getPaint();
        config.getContentStyle().fillPaint(paint);
        paint.setTextSize(paint.getTextSize() * config.getZoom());
        // The column's alignment wins only when it is set. Otherwise the style's alignment (centre
        // by default) stays.
        if (cellInfo.column != null && cellInfo.column.getTextAlign() != null) {
            paint.setTextAlign(cellInfo.column.getTextAlign());
        }
        // Draws cellInfo.value, not column.format, so the caller decides the text. A null value
        // draws nothing.
        drawText(canvas, cellInfo.value, rect, paint);
    }

    /**
     * Fills paint with the config's content style at the config's zoom, for drawing the text of
     * cellInfo; subclasses change the paint further for their cells.
     */
    public void setTextPaint(TableConfig config, CellInfo<T> cellInfo, Paint paint) {
        config.getContentStyle().fillPaint(paint);
        paint.setTextSize(paint.getTextSize() * config.getZoom());
    }

    protected void drawText(Canvas c, String content, Rect rect, Paint p) {
        DrawUtils.drawSingleText(c, p, rect, content);
    }
}
