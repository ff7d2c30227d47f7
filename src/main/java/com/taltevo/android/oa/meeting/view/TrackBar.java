package com.taltevo.android.oa.meeting.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A room's day as a bar of cells (quarter hours from 08:00): a cell of value 1 is taken and drawn
 * in the theme colour, 0 is free, with a thin gap between the hours.
 */
public class TrackBar extends View {

    private final Paint mFreePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBusyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mGap;
    /**
     * The list is held, not copied; later changes by the caller show on the next redraw.
     */
    private List<Integer> mSelectedList = new ArrayList<>();

    public TrackBar(Context context) {
        this(context, null);
    }

    public TrackBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrackBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mFreePaint.setColor(0xFFEEEEEE);
        mBusyPaint.setColor(ContextCompat.getColor(context, R.color.sdk_color_theme));
        // One density-independent pixel, used as the gap between hours.
        mGap = getResources().getDisplayMetrics().density;
    }

    public void setSelectedList(List<Integer> selectedList) {
        mSelectedList = selectedList == null ? new ArrayList<>() : selectedList;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 8dp tall unless the parent's height spec overrides it.
        int height = (int) (8 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = mSelectedList.size();
        if (count == 0) {
            return;
        }
        // The width is split evenly: 48 cells on 480px are 10px each.
        float cellWidth = (float) getWidth() / count;
        for (int i = 0; i < count; i++) {
            Integer value = mSelectedList.get(i);
            float left = i * cellWidth;
            // every fourth cell starts an hour: leave a gap before it
            float gap = i % 4 == 0 && i > 0 ? mGap : 0;
            // Null and every value other than 1 are drawn as free.
            canvas.drawRect(left + gap, 0, left + cellWidth, getHeight(),
                    value != null && value == 1 ? mBusyPaint : mFreePaint);
        }
    }
}
