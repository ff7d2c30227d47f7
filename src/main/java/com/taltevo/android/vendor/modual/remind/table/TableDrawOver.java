/*
 * Paints the overlay on top of the schedule table: a filled block marking the selected time range
 * across the colleague rows, a thin top border, and a short fading shadow under that border. The
 * owner passes state in through setValidCount, setCurrentSelectedDate and setSelectedTime, and
 * nothing here triggers a redraw. draw then maps the selected times onto the span of the shown day
 * to the right of the name column. The block is painted only when both times are set, non-zero and
 * in order, and it is clipped away from the name column.
 */
package com.taltevo.android.vendor.modual.remind.table;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.sdk.widget.smartTable.core.TableConfig;
import com.taltevo.android.sdk.widget.smartTable.data.format.selected.IDrawOver;
import com.taltevo.android.sdk.widget.smartTable.utils.DrawUtils;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.DensityUtils;

import java.util.Date;

public class TableDrawOver implements IDrawOver,TableConstant {

    //姓名框宽度
    private int nameWidth = DensityUtils.dp2px(TaltevoApp.getContext(),60);
    /**
     * Unzoomed height of one colleague row; multiplied by zoom and validCount, it gives the
     * block's height.
     */
    private int rowHeight = DensityUtils.dp2px(TaltevoApp.getContext(),44);
    /**
     * Height of the gradient strip drawn just under the top border.
     */
    private int shadowHeight = DensityUtils.dp2px(TaltevoApp.getContext(),8);

    //选中区域
    private Rect tempSelected = new Rect();
    private Paint linePaint;

    /**
     * Number of rows the selected block covers from the table's top; zero gives a block with no
     * height.
     */
    private int validCount;
    private Date currentSelectedDate;
    /**
     * Selected range in epoch milliseconds; null or 0 in either one means nothing is selected.
     */
    private Long startSelectedTime;
    private Long endSelectedTime;

    private Rect shadowRect;
    private Paint linearGradientPaint;
    /**
     * Built on the first draw from that call's showRect and reused on every later draw.
     */
    private LinearGradient linearGradient;

    //选中时间段效果
    private int blockColor;
    private int blockDividerColor;

    /**
     * Paints and resource colours are set up once here so that draw can reuse them on every frame.
     */
    public TableDrawOver() {
        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(1);
        linePaint.setAntiAlias(true);
        linePaint.setColor(Color.parseColor("#E0E0E0"));

        shadowRect = new Rect();
        linearGradientPaint = new Paint();
        linearGradientPaint.setStyle(Paint.Style.FILL);
        linearGradientPaint.setAntiAlias(true);

        blockColor = ContextCompat.getColor(TaltevoApp.getContext(), R.color.sdk_color_148);
        blockDividerColor = ContextCompat.getColor(TaltevoApp.getContext(), R.color.sdk_color_134);
    }

    @Override
    public void draw(Canvas c, Rect rect, Rect showRect, TableConfig config) {
        //draw I
        if(isSelectedValid()){
            // The name column width grows with zoom; the clip keeps the block off that column even
            // when the block's left edge falls before it.
            int nameWidth = (int) (this.nameWidth * config.getZoom());
            c.save();
            c.clipRect(showRect.left + nameWidth,showRect.top,showRect.right,showRect.bottom);

            //row height
            int height = (int) (rowHeight * config.getZoom() * validCount);
            // The day's bounds form the time axis: day start maps to the right edge of the name
            // column and day end maps to rect.right.
            long currentDayStartTime = DateUtils.getDayStartTime(currentSelectedDate);
            long currentDayEndTime = DateUtils.getDayEndTime(currentSelectedDate);
            // Any overlap with the day takes this branch; a start before the day gives a negative
            // offset, and the clip removes those pixels. Example: rect.left 0, rect.right 1060 and
            // nameWidth 60 give a 1000 px axis, so a start at midday lands near x = 0 + 500 + 60 =
            // 560.
            if (startSelectedTime <= currentDayEndTime && endSelectedTime >= currentDayStartTime) {
                long start = rect.left + (startSelectedTime - currentDayStartTime) * (rect.right - rect.left - nameWidth) / (currentDayEndTime - currentDayStartTime);
                long end = rect.left + (endSelectedTime - currentDayStartTime) * (rect.right - rect.left - nameWidth) / (currentDayEndTime - currentDayStartTime) + nameWidth;

                // nameWidth is added to start here because start's formula leaves it out, while
                // end already includes it.
                tempSelected.set((int) (start + nameWidth), rect.top, (int) end, rect.top + height);
            } else if (startSelectedTime >= currentDayStartTime && startSelectedTime <= currentDayEndTime) {
                //在今天
                int left = (int) (rect.left + (startSelectedTime - currentDayStartTime) * (rect.right - rect.left - nameWidth) / (currentDayEndTime - currentDayStartTime) + nameWidth);
                int right = rect.right;
                tempSelected.set(left, rect.top, right, rect.top + height);
             } else if (endSelectedTime >= currentDayStartTime && endSelectedTime <= currentDayEndTime) {
                 int right = (int) (rect.left + (endSelectedTime - currentDayStartTime) * (rect.right - rect.left - nameWidth) / (currentDayEndTime - currentDayStartTime) + nameWidth);
                 int left = rect.left + nameWidth;
                 tempSelected.set(left, rect.top, right, rect.top + height);
             } else {
                //不在今天
                tempSelected.set(0, 0, 0, 0);
            }
            if(DrawUtils.isMixRect(showRect, tempSelected.left,tempSelected.top,tempSelected.right,tempSelected.bottom)) {
                // draw II
                Paint paint = config.getPaint();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(blockColor);
                c.drawRect(tempSelected, paint);

                paint.setStrokeWidth(1);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(blockDividerColor);
                c.drawLine(tempSelected.left, tempSelected.top, tempSelected.left, tempSelected.bottom, paint);
                c.drawLine(tempSelected.right, tempSelected.top, tempSelected.right, tempSelected.bottom, paint);
            }
            // Restores the clip so that the border and shadow below span the full width, name
            // column included.
            c.restore();
        }

        //draw III
        c.drawLine(showRect.left, showRect.top, showRect.right, showRect.top, linePaint);

        //draw IV
        shadowRect.set(showRect.left, showRect.top, showRect.right, showRect.top + shadowHeight);
        if(linearGradient == null){
            linearGradient = new LinearGradient(showRect.left,showRect.top,showRect.left,showRect.top + shadowHeight, Color.parseColor("#0D000000"), Color.parseColor("#00000000"), Shader.TileMode.CLAMP);
        }
        linearGradientPaint.setShader(linearGradient);
        c.drawRect(shadowRect, linearGradientPaint);
    }

    public void setValidCount(int count) {
        this.validCount = count;
    }

    public void setCurrentSelectedDate(Date date) {
        this.currentSelectedDate = date;
    }

    public void setSelectedTime(Long startSelectedTime, Long endSelectedTime) {
        this.startSelectedTime = startSelectedTime;
        this.endSelectedTime = endSelectedTime;
    }

    private boolean isSelectedValid() {
        // Null and 0 both count as unset; a start after the end also counts as no selection.
        if (startSelectedTime != null && startSelectedTime != 0 && endSelectedTime != null && endSelectedTime != 0 && startSelectedTime <= endSelectedTime) {
            return true;
        }
        return false;
    }
}
