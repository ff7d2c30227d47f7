/*
 * Draws the table's grid lines and, inside each time-column header, the busy bars and the
 * selection markers. Each header after position 0 stands for one half-hour slot of the selected
 * day. Busy intervals from setAllBusyTimeList are clipped to that slot and drawn as thin bars
 * along its bottom, and the selected start and end times become short vertical ticks. The selected
 * day, the busy list and the selected range are fields that the owner sets before the table draws;
 * nothing here triggers a redraw.
 */
package com.taltevo.android.vendor.modual.remind.table;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.sdk.widget.smartTable.data.CellInfo;
import com.taltevo.android.sdk.widget.smartTable.data.column.Column;
import com.taltevo.android.sdk.widget.smartTable.data.format.grid.IGridFormat;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.rest.remind.response.BusyTimeDTO;

import java.util.Date;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class TableGridFormat implements IGridFormat,TableConstant {
    /**
     * Reset and reused for every header, so drawing a header creates no new Path.
     */
    private Path path_column_title_grid = new Path();
    /**
     * Height of the ticks at header edges and of the selection markers.
     */
    private int columnTitleGridHeight;
    /**
     * Thickness of each busy bar, drawn flush with the header's bottom.
     */
    private int busyHeight;
    private int busyColor;
    /**
     * Smallest pixel width a busy bar is widened to.
     */
    private int minBusyWidth;

    private int blockColor;
    private Date currentSelectedDate;
    //繁忙时间
    private List<BusyTimeDTO> allBusyTimeList;

    private Long startSelectedTime;
    private Long endSelectedTime;

    public TableGridFormat() {
        columnTitleGridHeight = DensityUtils.dp2px(TaltevoApp.getContext(),10);
        busyHeight = DensityUtils.dp2px(TaltevoApp.getContext(),4);
        minBusyWidth = DensityUtils.dp2px(TaltevoApp.getContext(),0.5f);
        blockColor = ContextCompat.getColor(TaltevoApp.getContext(), R.color.sdk_color_134);
        busyColor = ContextCompat.getColor(TaltevoApp.getContext(), R.color.sdk_color_147);
    }

    public void setCurrentSelectedDate(Date currentSelectedDate) {
        this.currentSelectedDate = currentSelectedDate;
    }

    public void setAllBusyTimeList(List<BusyTimeDTO> allBusyTimeList) {
        this.allBusyTimeList = allBusyTimeList;
    }

    public void setSelectedTime(Long startSelectedTime, Long endSelectedTime) {
        this.startSelectedTime = startSelectedTime;
        this.endSelectedTime = endSelectedTime;
    }

    /**
     * Same rule as the overlay: null or 0 means unset, and the start must not come after the end.
     */
    private boolean isSelectedValid(){
        if(startSelectedTime != null && startSelectedTime != 0 && endSelectedTime != null && endSelectedTime != 0 && startSelectedTime <= endSelectedTime){
            return true;
        }
        return false;
    }

    @Override
    public void drawLeftAndTopGrid(Canvas canvas, Rect rect, Paint paint) {

    }

    @Override
    public void drawContentGrid(Canvas canvas, int col, int row, Rect rect, CellInfo cellInfo, Paint paint) {
        // Column 0 holds the names and gets only a right divider, plus a top line on the first
        // row. Every other cell is outlined in full.
        if(col != 0){
            // 画内容部分方格
            canvas.drawRect(rect, paint);
        }else{
            // 画人名竖线
            canvas.drawLine(rect.right,rect.top,rect.right,rect.bottom,paint);
            if(row == 0){
                //画人名横线
                canvas.drawLine(rect.left,rect.top,rect.right,rect.top,paint);
            }
        }
    }

    @Override
    public void drawXSequenceGrid(Canvas canvas, int row, Rect rect, Paint paint) {
        canvas.drawRect(rect,paint);
    }

    @Override
    public void drawYSequenceGrid(Canvas canvas, int col, Rect rect, Paint paint) {
        canvas.drawRect(rect,paint);
    }

    @Override
    public void drawCountGrid(Canvas canvas, int row, Rect rect, Column column, Paint paint) {
        canvas.drawRect(rect,paint);
    }

    @Override
    public void drawTableBorderGrid(Canvas canvas, int startRow, int endRow, int startColumn, int endColumn, Paint paint) {

    }

    @Override
    public void drawColumnTitleGrid(Canvas canvas, Rect rect, Column column, int position, Paint paint) {
        path_column_title_grid.reset();
        // Position 0 sits over the name column and gets a bottom line ending in a tick on its
        // right. Other headers get a bottom line with ticks at both edges, so neighbouring ticks
        // mark the slot boundaries.
        if (position == 0) {
            path_column_title_grid.moveTo(rect.left, rect.bottom);
            path_column_title_grid.lineTo(rect.right, rect.bottom);
            path_column_title_grid.lineTo(rect.right, rect.bottom - columnTitleGridHeight);
        } else {
            path_column_title_grid.moveTo(rect.left, rect.bottom - columnTitleGridHeight);
            path_column_title_grid.lineTo(rect.left, rect.bottom);
            path_column_title_grid.lineTo(rect.right, rect.bottom);
            path_column_title_grid.lineTo(rect.right, rect.bottom - columnTitleGridHeight);
        }
        canvas.drawPath(path_column_title_grid, paint);

        // The slot for position p starts at day start plus (p - 1) half hours. Position 1 is
        // 00:00–00:30, position 2 is 00:30–01:00 and position 35 is 17:00–17:30. Position 0 gives
        // a slot before the day, but the block below skips it.
        long slotStartTime = DateUtils.getDayStartTime(currentSelectedDate) + (long) ((60 * 60 * 1000) * ((position - 1) / 2f));
        long slotEndTime = slotStartTime + 30 * 60 * 1000L;
        if (position != 0) {
            // The paint passed in is switched to a fill in the busy colour and stays that way
            // after this call.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(busyColor);
            if(CollectionUtils.isNotEmpty(allBusyTimeList)) {
                for (BusyTimeDTO busyTime : allBusyTimeList) {
                    // Skips entries that are null or whose times are null or 0.
                    if (busyTime == null || busyTime.getStartTime() == null || busyTime.getStartTime() == 0 || busyTime.getEndTime() == null || busyTime.getEndTime() == 0) {
                        continue;
                    }
                    // Clips the busy interval to the slot. The test below drops intervals that
                    // miss the slot, including ones that only touch its edge.
                    long compareStartTime = Math.max(busyTime.getStartTime(), slotStartTime);
                    long compareEndTime = Math.min(busyTime.getEndTime(), slotEndTime);
                    if (compareStartTime >= slotEndTime || compareEndTime <= slotStartTime || compareStartTime > compareEndTime) {
                        continue;
                    }
                    // Forces at least one minute so that a very short busy time inside the slot
                    // still has width.
                    if (compareEndTime - compareStartTime < 60000) {
                        //防止取最小值之后面积为0
                        compareEndTime = compareStartTime + 60000L;
                    }
                    // Clipped times map linearly onto the header width. Example: for slot
                    // 17:00–17:30, a header 60 px wide and busy time 17:10–17:20, clipLeft is left
                    // + 20 and clipRight is left + 40.
                    int clipLeft = (int) (rect.left + (rect.right - rect.left) * (compareStartTime - slotStartTime) / (slotEndTime - slotStartTime));
                    int clipRight = (int) (rect.left + (rect.right - rect.left) * (compareEndTime - slotStartTime) / (slotEndTime - slotStartTime));
                    if(clipRight-clipLeft < minBusyWidth){
                        // 防止小于最小宽度
                        clipRight = clipLeft + minBusyWidth;
                    }
                    canvas.drawRect(clipLeft, rect.bottom - busyHeight, clipRight,rect.bottom, paint);
                }
            }

            if(isSelectedValid()){
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(1);
                paint.setColor(blockColor);
                // A time equal to a slot boundary falls in both neighbouring slots, so its marker
                // is drawn at the right edge of one header and at the left edge of the next.
                if (startSelectedTime >= slotStartTime && startSelectedTime <= slotEndTime) {
                    //开始线
                    int x = (int) (rect.left + (rect.right - rect.left) * (startSelectedTime - slotStartTime) / (slotEndTime - slotStartTime));
                    canvas.drawLine(x, rect.bottom-columnTitleGridHeight, x, rect.bottom,paint);
                }

                if (endSelectedTime >= slotStartTime && endSelectedTime <= slotEndTime) {
                    //结束线
                    int x = (int) (rect.left + (rect.right - rect.left) * (endSelectedTime - slotStartTime) / (slotEndTime - slotStartTime));
                    canvas.drawLine(x, rect.bottom-columnTitleGridHeight, x, rect.bottom,paint);
                }
            }

        }
    }
}
