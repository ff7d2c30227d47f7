/*
 * Draws the time labels in the column headers of the schedule table at a fixed size of 25 by 28
 * dp, whatever the column. draw paints the configured header background, styles the shared paint
 * for titles scaled by zoom, and centres the column name on the header's left edge, so each label
 * sits on the boundary where its slot begins.
 */
package com.taltevo.android.vendor.modual.remind.table;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.sdk.widget.smartTable.core.TableConfig;
import com.taltevo.android.sdk.widget.smartTable.data.column.Column;
import com.taltevo.android.sdk.widget.smartTable.data.format.bg.ICellBackgroundFormat;
import com.taltevo.android.sdk.widget.smartTable.data.format.title.ITitleDrawFormat;
import com.taltevo.android.sdk.widget.smartTable.utils.DrawUtils;
import com.taltevo.android.utils.DensityUtils;

public class TimeDrawFormat implements ITitleDrawFormat,TableConstant  {
    /**
     * Space left between the label's vertical band and the header's bottom edge.
     */
    private int marginBottom;

    public TimeDrawFormat() {
        marginBottom = DensityUtils.dp2px(TaltevoApp.getContext(),11);
    }

    @Override
    public int measureWidth(Column column, TableConfig config) {
        return DensityUtils.dp2px(TaltevoApp.getContext(),25);
    }

    @Override
    public int measureHeight(TableConfig config) {
        return DensityUtils.dp2px(TaltevoApp.getContext(),28);
    }

    @Override
    public void draw(Canvas c, Column column, Rect rect, TableConfig config) {
        Paint paint = config.getPaint();
        //draw background
        ICellBackgroundFormat<Column> columnCellBackgroundFormat = config.getColumnCellBackgroundFormat();
        if (columnCellBackgroundFormat != null)
            columnCellBackgroundFormat.drawBackground(c, rect, column, config.getPaint());
        //draw column name
        config.getColumnTitleStyle().fillPaint(paint);
        // After fillPaint sets the text size from the title style, it is multiplied by zoom.
        paint.setTextSize(paint.getTextSize() * config.getZoom());
        drawText(c,column, rect, paint);
    }


    private void drawText(Canvas c, Column column,Rect rect, Paint paint) {

        // The horizontal span is one header wide and centred on rect.left. For left 100 and right
        // 150, startX is 75 and endX is 125, which puts the centre at 100. Vertically the text is
        // centred between rect.top and a point marginBottom above the bottom.
        int startX = (rect.left * 3 - rect.right)/2;
        int endX = (rect.right + rect.left)/2;
        int startY = rect.bottom - marginBottom;
        int endY = rect.top;
        c.drawText(column.getColumnName(),
                DrawUtils.getTextCenterX(startX, endX, paint),
                DrawUtils.getTextCenterY((startY + endY) / 2, paint),
                paint);
    }

}
