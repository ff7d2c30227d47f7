package com.taltevo.android.vendor.modual.resourcereservation.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.taltevo.rest.rentalv2.RangeDTO;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A bar over the 24 hours of a day with the free time ranges of a resource drawn on it. A tap
 * reports the hour (0-23) under the finger to the OnItemClickListener.
 */
public class TimelineView extends View {

    /**
     * 86,400,000 ms, the length of the bar.
     */
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    private static final int HOURS = 24;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mRangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<RangeDTO> mRanges = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public TimelineView(Context context) {
        this(context, null);
    }

    public TimelineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimelineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBackgroundPaint.setColor(Color.parseColor("#FFEDEFF2"));
        mRangePaint.setColor(Color.parseColor("#FF5BC17F"));
        mTickPaint.setColor(Color.parseColor("#FFFFFFFF"));
        mTickPaint.setStrokeWidth(1f);
    }

    /**
     * The free ranges to draw; null clears the bar.
     */
    public void setRange(List<RangeDTO> ranges) {
        mRanges.clear();
        if (ranges != null) {
            mRanges.addAll(ranges);
        }
        invalidate();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Milliseconds since the start of the day of a time.
     */
    private static long timeOfDay(long time) {
        // Uses the default time zone, so a range is placed by its local time of day.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return ((calendar.get(Calendar.HOUR_OF_DAY) * 60L + calendar.get(Calendar.MINUTE)) * 60L
                + calendar.get(Calendar.SECOND)) * 1000L + calendar.get(Calendar.MILLISECOND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        float left = getPaddingLeft();
        canvas.drawRect(left, top, left + width, bottom, mBackgroundPaint);
        for (RangeDTO range : mRanges) {
            if (range == null || range.getStartTime() == null || range.getEndTime() == null) {
                continue;
            }
            long start = timeOfDay(range.getStartTime());
            // A range of a whole day or more fills the bar to its end; otherwise only the end's
            // time of day counts.
            long end = range.getEndTime() - range.getStartTime() >= DAY_MILLIS ? DAY_MILLIS : timeOfDay(range.getEndTime());
            // A range that wraps past midnight is cut at the day's end. For example, 22:00 to
            // 02:00 draws 22:00 to 24:00.
            if (end <= start) {
                end = DAY_MILLIS;
            }
            // For a width of 480 px, a start at 06:00 lands 480 * 6 / 24 = 120 px from the left.
            canvas.drawRect(left + width * start / DAY_MILLIS, top, left + width * end / DAY_MILLIS, bottom, mRangePaint);
        }
        // 23 tick lines sit between the hours; none are drawn on the edges.
        for (int hour = 1; hour < HOURS; hour++) {
            float x = left + width * hour / HOURS;
            canvas.drawLine(x, top, x, bottom, mTickPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener, taps get the default View handling.
        if (mOnItemClickListener == null) {
            return super.onTouchEvent(event);
        }
        // Only the finger lifting reports. For a width of 480 px, x 250 past the padding gives 250
        // * 24 / 480 = 12.5, so hour 12.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float width = getWidth() - getPaddingLeft() - getPaddingRight();
            int hour = width <= 0 ? 0 : (int) ((event.getX() - getPaddingLeft()) * HOURS / width);
            // Clamped so taps in the padding still report 0 or 23.
            mOnItemClickListener.onItemClick(this, Math.max(0, Math.min(HOURS - 1, hour)));
        }
        // Returning true also for ACTION_DOWN is what keeps the later ACTION_UP coming to this
        // view.
        return true;
    }
}
