/*
 * Paints busy bars into one table cell per half-hour slot of the selected day, one row per
 * colleague. For each cell, draw works out the slot's time window from the column index and clips
 * every busy period of that row's person to the window. It then scales the overlap linearly onto
 * the cell's pixel width and fills that span with the busy colour. The processed busy list is
 * cached per source id so every cell in a row reuses it.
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
import com.taltevo.android.sdk.widget.smartTable.data.format.draw.IDrawFormat;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.rest.remind.response.BusyTimeDTO;
import com.taltevo.rest.remind.response.ColleagueRemindDTO;

import java.util.Date;
import java.util.List;
import java.util.WeakHashMap;

import org.apache.commons.collections4.CollectionUtils;

public class BusyDrawFormat implements IDrawFormat<ColleagueRemindDTO>, TableConstant {

    /*** 忙碌状态最小的显示的宽度0.5dp*/
    private int minBusyWidth;
    /**
     * Holds, per source id, the list returned by TableUtils.computeList, so it is computed on the
     * first cell of a row rather than on every cell.
     */
    private WeakHashMap<Long, List<BusyTimeDTO>> listWeakHashMap;
    private Date currentSelectedDate;

    public BusyDrawFormat(Date currentSelectedDate) {
        this.currentSelectedDate = currentSelectedDate;
        listWeakHashMap = new WeakHashMap<>();
        // Converted once here; draw later widens any bar narrower than this so even very short
        // overlaps stay visible.
        this.minBusyWidth = DensityUtils.dp2px(TaltevoApp.getContext(),0.5f);
        this.busyColor = ContextCompat.getColor(TaltevoApp.getContext(), R.color.sdk_color_124);
    }

    private int busyColor;

    @Override
    public int measureWidth(Column<ColleagueRemindDTO> column, int position, TableConfig config) {
        return DensityUtils.dp2px(TaltevoApp.getContext(),25);
    }

    @Override
    public int measureHeight(Column<ColleagueRemindDTO> column, int position, TableConfig config) {
        return DensityUtils.dp2px(TaltevoApp.getContext(),44);
    }

    @Override
    public void draw(Canvas canvas, Rect rect, CellInfo<ColleagueRemindDTO> cellInfo, TableConfig config) {
        // Rows without data, busy list or source id draw nothing; the source id is needed as the
        // cache key.
        if (null == cellInfo || cellInfo.data == null || cellInfo.data.getBusyTimeList() == null || cellInfo.data.getSourceId() == null) {
            return;
        }
        Paint paint = config.getPaint();
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1);
        paint.setColor(busyColor);
        long startTimeOfDay = DateUtils.getDayStartTime(this.currentSelectedDate);
        // 每列对应半小时
        long startColumnTime = startTimeOfDay +(long)((cellInfo.col-1)*MILLIS_PER_HOUR*0.5);
        long endColumnTime = startColumnTime + 30 *MILLIS_PER_MINUTE;
        //判断当前时间区域忙碌时间
        List<BusyTimeDTO> busyTimeDTOList = listWeakHashMap.get(cellInfo.data.getSourceId());
        // Only a null lookup triggers computing; an empty computed list is stored too and simply
        // draws nothing.
        if(busyTimeDTOList == null ){
            busyTimeDTOList = TableUtils.computeList(cellInfo.data.getBusyTimeList());
            listWeakHashMap.put(cellInfo.data.getSourceId(),busyTimeDTOList);
        }
        if(CollectionUtils.isNotEmpty(busyTimeDTOList)){
            for (BusyTimeDTO busyTimeDTO : busyTimeDTOList) {
                // Periods with a missing or zero start or end are skipped.
                if(null == busyTimeDTO || busyTimeDTO.getStartTime() == null  || busyTimeDTO.getStartTime()==0 ||
                        busyTimeDTO.getEndTime() == null || busyTimeDTO.getEndTime() == 0){
                    continue;
                }
                long busyStartTime = busyTimeDTO.getStartTime();
                long busyEndTime = busyTimeDTO.getEndTime();
                // 起点==终点，最小为1分钟
                // 忙碌时间与选择的时间有交叉的区域
                long startRectTime = Math.max(busyStartTime,startColumnTime);
                long endRectTime = Math.min(busyEndTime,endColumnTime);

                //判断当前的忙碌时间与选择的时间有交叉
                if(startRectTime > endColumnTime || endRectTime < startColumnTime || startRectTime >endRectTime ){
                    continue;
                }
                // Overlaps shorter than one minute, including the zero-length case, are stretched
                // to a full minute from their start.
                if(endRectTime - startRectTime < DateUtils.ONE_MINUTE){
                    endRectTime = startRectTime +DateUtils.ONE_MINUTE;
                }
                // Maps time to pixels proportionally: in a 90px cell, an overlap from minute 10 to
                // minute 20 of the slot gives left = rect.left + 10/30*90 = +30 and right = +60.
                long offsetWidth = (startRectTime-startColumnTime)*(rect.right-rect.left);
                long differenceWidth= endColumnTime-startColumnTime;
                int left = (int)(offsetWidth/differenceWidth + rect.left);
                int right = (int)((endRectTime-startColumnTime)*(rect.right-rect.left)/differenceWidth + rect.left);
                if((right -left ) < minBusyWidth ){
                    right = left + minBusyWidth;
                }
                canvas.drawRect(left,rect.top,right,rect.bottom,paint);

            }

        }

    }

}
