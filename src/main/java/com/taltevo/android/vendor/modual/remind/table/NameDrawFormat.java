/*
 * Draws a colleague's name into the fixed-width first column, inset by a padding on both sides and
 * ellipsized to a single line. Callers pass the selected time range through setSelectedTime before
 * drawing. draw then checks whether any of the row's busy periods overlaps that range, and if so
 * renders the name bold in the busy colour. Without a valid range the name is never highlighted.
 */
package com.taltevo.android.vendor.modual.remind.table;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.sdk.widget.smartTable.core.TableConfig;
import com.taltevo.android.sdk.widget.smartTable.data.CellInfo;
import com.taltevo.android.sdk.widget.smartTable.data.column.Column;
import com.taltevo.android.sdk.widget.smartTable.data.format.draw.TextDrawFormat;
import com.taltevo.android.sdk.widget.smartTable.utils.DrawUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.rest.remind.response.BusyTimeDTO;
import com.taltevo.rest.remind.response.ColleagueRemindDTO;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class NameDrawFormat extends TextDrawFormat<ColleagueRemindDTO> implements TableConstant {

    /**
     * Reused for every drawText call to avoid allocating a rect per cell.
     */
    private Rect tempRect = new Rect();
    /**
     * Both bounds stay null until setSelectedTime is called, which keeps isSelectedValid false.
     */
    private Long startSelectedTime;
    private Long endSelectedTime;
    /*** 名字和边缘的距离*/
    private int textPadding ;
    private int busyNameColor ;

    public NameDrawFormat() {
        super();
        this.textPadding = DensityUtils.dp2px(TaltevoApp.getContext(), 6);
        this.busyNameColor = ContextCompat.getColor(TaltevoApp.getContext(), R.color.sdk_color_104);
    }

    @Override
    public int measureHeight(Column<ColleagueRemindDTO> column, int position, TableConfig config) {
        return DensityUtils.dp2px(TaltevoApp.getContext(),44);
    }

    @Override
    public int measureWidth(Column<ColleagueRemindDTO> column, int position, TableConfig config) {
        return DensityUtils.dp2px(TaltevoApp.getContext(),60);
    }

    /**
     * Takes effect the next time cells are drawn; passing null or zero for either bound turns off
     * highlighting.
     */
    public void setSelectedTime(Long  startSelectedTime, Long endSelectedTime) {
       this.startSelectedTime = startSelectedTime;
        this.endSelectedTime = endSelectedTime;
    }

   
    @Override
    public void draw(Canvas canvas, Rect rect, CellInfo<ColleagueRemindDTO> cellInfo, TableConfig config) {
        final Paint paint = config.getPaint();
        // setTextPaint prepares the shared paint first, so the colour it sets remains unless a
        // collision overrides it below.
        setTextPaint(config, cellInfo, paint);
        if (cellInfo.column.getTextAlign() != null) {
            paint.setTextAlign(cellInfo.column.getTextAlign());
        }
        if (null != cellInfo && cellInfo.data != null && cellInfo.data.getBusyTimeList() != null && cellInfo.data.getSourceId() != null) {
            List<BusyTimeDTO> busyTimeList = cellInfo.data.getBusyTimeList();
            boolean collide = false;
            // Stops at the first overlapping period, since one is enough to highlight the name.
            if(CollectionUtils.isNotEmpty(busyTimeList)){
                for (BusyTimeDTO busyTimeDTO : busyTimeList) {
                    collide = isCollide(busyTimeDTO);
                   if(collide){
                        break;

                    }
                }
            }
            // The paint is shared between cells, so bold is explicitly reset for rows without an
            // overlap; the busy colour is only set, never reset here.
            if(collide){
                //加粗
                paint.setFakeBoldText(true);
                paint.setColor(busyNameColor);
            }else{
                paint.setFakeBoldText(false);
            }

        }
        drawText(canvas, cellInfo.value, rect, paint);
    }

    // 忙碌时间与选择的时间是否有交叉
    private boolean isCollide(BusyTimeDTO busyTimeDTO){
        // A null period, or no valid selection, counts as no overlap; a missing start or end is
        // read as 0.
        boolean collide = false;
        if(isSelectedValid()){
            long busyStartTime = 0;
            long busyEndTime = 0;
            if(busyTimeDTO!=null){
                busyStartTime =busyTimeDTO.getStartTime()==null ? 0 :busyTimeDTO.getStartTime();
                busyEndTime =  busyTimeDTO.getEndTime() == null ? 0 :busyTimeDTO.getEndTime();
                // Closed-interval test: with a selection of 10:00–11:00, a busy period of
                // 11:00–12:00 overlaps because 11:00 is neither after 11:00 nor is 12:00 before
                // 10:00, while 11:01–12:00 does not.
                if (busyStartTime > endSelectedTime || busyEndTime < startSelectedTime ) {
                    collide = false;
                }else{
                    collide = true;
                }
            }
        }

        return collide;
    }


    private boolean isSelectedValid(){
        // A selection is usable only with two non-zero bounds in order; equal bounds are allowed.
        if(startSelectedTime == null || startSelectedTime == 0
                || endSelectedTime== null || endSelectedTime== 0
                || startSelectedTime> endSelectedTime){
            return false;
        }
        return true;
    }
    @Override
    protected void drawText(Canvas c, String content, Rect rect, Paint p) {
        // Copies the cell rect so the padding inset does not alter the rect the table passes in.
        tempRect.set(rect);
        tempRect.left = tempRect.left + textPadding;
        tempRect.right = tempRect.right - textPadding;
        DrawUtils.drawSingleTextEllipsize(c, p, tempRect, content);
    }
}
