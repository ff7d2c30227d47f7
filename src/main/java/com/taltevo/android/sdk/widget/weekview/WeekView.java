package com.taltevo.android.sdk.widget.weekview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A one-day timeline: 24 hour rows (labels from the DateTimeInterpreter) with the day's events
 * (from the DayLoader) drawn as blocks from their start to their end time, side by side where
 * they overlap. Scrolls vertically; a horizontal fling moves to the previous or next day
 * (ScrollListener.onFirstVisibleDayChanged). A tap on an event calls the EventClickListener.
 */
public class WeekView extends View {

    public interface ScrollListener {
        void onStartVerticalScroll();

        void onEndVerticalScroll();

        void onFirstVisibleDayChanged(Calendar newFirstVisibleDay, Calendar oldFirstVisibleDay);
    }

    public interface EventClickListener {
        void onEventClick(WeekViewEvent event, RectF eventRect);
    }

    private final float mHourHeight;
    private final float mTimeColumnWidth;
    private final float mHeaderBarWidth;
    private final Paint mTimePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private final Paint mEventPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mEventTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller mScroller;
    private final GestureDetector mGestureDetector;

    /**
     * Always local midnight of the shown day. today and goToDate both zero the time fields.
     */
    private Calendar mDay = today();
    private float mScrollY;
    private boolean mVerticalScrolling;
    private ScrollListener mScrollListener;
    private DateTimeInterpreter mDateTimeInterpreter;
    private DayLoader mDayLoader;
    private EventClickListener mEventClickListener;
    /**
     * null means not loaded yet, and onDraw loads the events on its next pass.
     */
    private List<? extends WeekViewEvent> mEvents;
    /**
     * The two lists are filled together in onDraw, so rect i is the hit area of event i.
     */
    private final List<RectF> mEventRects = new ArrayList<>();
    private final List<WeekViewEvent> mDrawnEvents = new ArrayList<>();

    public WeekView(Context context) {
        this(context, null);
    }

    public WeekView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mHourHeight = 60 * density;
        mTimeColumnWidth = 56 * density;
        mHeaderBarWidth = 3 * density;
        mTimePaint.setColor(Color.parseColor("#999999"));
        mTimePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        mTimePaint.setTextAlign(Paint.Align.RIGHT);
        mLinePaint.setColor(Color.parseColor("#E5E5E5"));
        mEventTextPaint.setColor(Color.parseColor("#333333"));
        mEventTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        mScroller = new OverScroller(context);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops a running fling. Returning true lets the detector report the
                // rest of the gesture.
                mScroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Mostly horizontal drags do not scroll. Horizontal movement only changes the day,
                // through a fling.
                if (Math.abs(distanceY) >= Math.abs(distanceX)) {
                    if (!mVerticalScrolling) {
                        mVerticalScrolling = true;
                        if (mScrollListener != null) mScrollListener.onStartVerticalScroll();
                    }
                    // distanceY is the previous position minus the current one, so dragging up
                    // scrolls to later hours.
                    setScrollOffset(mScrollY + distanceY);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A fling changes the day only when its horizontal speed is more than twice the
                // vertical. A leftward fling (negative velocity) goes to the next day.
                if (Math.abs(velocityX) > Math.abs(velocityY) * 2) {
                    Calendar day = (Calendar) mDay.clone();
                    day.add(Calendar.DAY_OF_YEAR, velocityX < 0 ? 1 : -1);
                    goToDate(day);
                } else {
                    // The velocity is negated because the content moves against the finger. The
                    // fling stays within 0..maxScroll.
                    mScroller.fling(0, (int) mScrollY, 0, (int) -velocityY, 0, 0, 0, (int) maxScroll());
                    postInvalidateOnAnimation();
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mEventClickListener != null) {
                    // Searched from the last drawn rect, so the block drawn on top wins.
                    for (int i = mEventRects.size() - 1; i >= 0; i--) {
                        if (mEventRects.get(i).contains(e.getX(), e.getY())) {
                            // A copy, so the listener cannot move the stored hit area.
                            mEventClickListener.onEventClick(mDrawnEvents.get(i), new RectF(mEventRects.get(i)));
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }

    private static Calendar today() {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    public void setScrollListener(ScrollListener scrollListener) {
        mScrollListener = scrollListener;
    }

    public void setDateTimeInterpreter(DateTimeInterpreter dateTimeInterpreter) {
        mDateTimeInterpreter = dateTimeInterpreter;
        invalidate();
    }

    public void setWeekViewLoader(DayLoader dayLoader) {
        mDayLoader = dayLoader;
        notifyDatasetChanged();
    }

    public void setOnEventClickListener(EventClickListener listener) {
        mEventClickListener = listener;
    }

    /**
     * Loads the events of the shown day again.
     */
    public void notifyDatasetChanged() {
        mEvents = null;
        invalidate();
    }

    public Calendar getFirstVisibleDay() {
        return (Calendar) mDay.clone();
    }

    public void goToDate(Calendar date) {
        if (date == null) {
            return;
        }
        Calendar old = mDay;
        Calendar day = (Calendar) date.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        mDay = day;
        // Events for the new day load on the next draw.
        mEvents = null;
        // Called only when the day really changes. The listener gets a copy of the new day and the
        // old calendar itself.
        if (mScrollListener != null && old.getTimeInMillis() != day.getTimeInMillis()) {
            mScrollListener.onFirstVisibleDayChanged((Calendar) day.clone(), old);
        }
        invalidate();
    }

    public void goToHour(double hour) {
        // Clamped to 0..24 hours, then to the scroll range. When the view is tall enough,
        // goToHour(9) puts the 9:00 line half a row below the top.
        setScrollOffset((float) (Math.max(0, Math.min(24, hour)) * mHourHeight));
    }

    private float maxScroll() {
        // The content is 24 rows plus the half row above hour 0. At density 1 in a 600 px view:
        // 1440 - 600 + 30 = 870.
        return Math.max(0, mHourHeight * 24 - getHeight() + mHourHeight / 2);
    }

    private void setScrollOffset(float y) {
        // Every scroll passes this clamp, so mScrollY stays within 0..maxScroll.
        mScrollY = Math.max(0, Math.min(maxScroll(), y));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // The end callback fires once per gesture and only after a start was reported. It does not
        // wait for a fling that follows.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mVerticalScrolling) {
            mVerticalScrolling = false;
            if (mScrollListener != null) mScrollListener.onEndVerticalScroll();
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Steps the fling started in onFling and asks for frames until it finishes.
        if (mScroller.computeScrollOffset()) {
            setScrollOffset(mScroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Events load lazily here. A loader that returns null is asked again on every draw.
        if (mEvents == null && mDayLoader != null) {
            mEvents = mDayLoader.onLoad(mDay);
        }
        // Hour 0 sits half a row below the top, leaving room for its label.
        float top = mHourHeight / 2 - mScrollY;
        float width = getWidth();
        Paint.FontMetrics fm = mTimePaint.getFontMetrics();
        for (int hour = 0; hour <= 24; hour++) {
            float y = top + hour * mHourHeight;
            // Lines more than a row off screen are skipped. The one-row slack keeps partly visible
            // labels.
            if (y < -mHourHeight || y > getHeight() + mHourHeight) continue;
            // The default labels read 00:00 through 24:00.
            String label = mDateTimeInterpreter != null ? mDateTimeInterpreter.interpretTime(hour) : String.format("%02d:00", hour);
            if (label != null) {
                // Right-aligned labels end 8 px left of the time column's edge and are centred on
                // their line.
                canvas.drawText(label, mTimeColumnWidth - 8, y - (fm.ascent + fm.descent) / 2, mTimePaint);
            }
            canvas.drawLine(mTimeColumnWidth, y, width, y, mLinePaint);
        }
        // Hit areas are rebuilt on every draw, so taps match what was last drawn.
        mEventRects.clear();
        mDrawnEvents.clear();
        if (mEvents == null || mEvents.isEmpty()) {
            return;
        }
        long dayStart = mDay.getTimeInMillis();
        long dayEnd = dayStart + 24L * 60 * 60 * 1000;
        List<WeekViewEvent> events = new ArrayList<>();
        for (WeekViewEvent e : mEvents) {
            // Keeps events that are partly inside the day, which are clipped below. Events that
            // only touch the day's start or end are left out.
            if (e != null && e.getStartTime() != null && e.getEndTime() != null
                    && e.getStartTime().getTimeInMillis() < dayEnd && e.getEndTime().getTimeInMillis() > dayStart) {
                events.add(e);
            }
        }
        // column[i] is event i's slot. columns[i] is the slot count that sets its width.
        int[] column = new int[events.size()];
        int[] columns = new int[events.size()];
        for (int i = 0; i < events.size(); i++) {
            int c = 0;
            for (int j = 0; j < i; j++) {
                // A clash with slot c moves to c + 1 and restarts the scan (j = -1 becomes 0),
                // giving the lowest slot free of earlier overlapping events. For example, A 9-11,
                // B 10-12 and C 10:30-11:30 get slots 0, 1 and 2.
                if (overlap(events.get(i), events.get(j)) && column[j] == c) {
                    c++;
                    j = -1;
                }
            }
            column[i] = c;
        }
        for (int i = 0; i < events.size(); i++) {
            int max = column[i];
            for (int j = 0; j < events.size(); j++) {
                // Only events that overlap event i directly count, so blocks in one chain of
                // overlaps can get different widths.
                if (overlap(events.get(i), events.get(j))) max = Math.max(max, column[j]);
            }
            columns[i] = max + 1;
        }
        float areaLeft = mTimeColumnWidth + 4;
        float areaWidth = width - areaLeft - 4;
        for (int i = 0; i < events.size(); i++) {
            WeekViewEvent e = events.get(i);
            // Clipped to the day, so an event from the day before starts at 0:00 and one past
            // midnight ends at 24:00.
            float startHours = Math.max(0, (e.getStartTime().getTimeInMillis() - dayStart) / 3600000f);
            float endHours = Math.min(24, (e.getEndTime().getTimeInMillis() - dayStart) / 3600000f);
            // With 2 slots over 300 px, each block is 150 px wide, less a 2 px gap on the right.
            float colWidth = areaWidth / columns[i];
            RectF rect = new RectF(areaLeft + column[i] * colWidth, top + startHours * mHourHeight,
                    areaLeft + (column[i] + 1) * colWidth - 2, top + endHours * mHourHeight - 1);
            // A colour of 0 counts as unset and gets the default.
            mEventPaint.setColor(e.getFooterColor() != 0 ? e.getFooterColor() : Color.parseColor("#332E7CF6"));
            canvas.drawRect(rect, mEventPaint);
            mEventPaint.setColor(e.getHeaderColor() != 0 ? e.getHeaderColor() : Color.parseColor("#2E7CF6"));
            // The header colour fills only a bar mHeaderBarWidth wide at the left edge, drawn over
            // the body.
            canvas.drawRect(rect.left, rect.top, rect.left + mHeaderBarWidth, rect.bottom, mEventPaint);
            if (!TextUtils.isEmpty(e.getName())) {
                float textLeft = rect.left + mHeaderBarWidth + 6;
                float available = rect.right - textLeft - 4;
                // Blocks too narrow for any text get none.
                if (available > 0) {
                    CharSequence text = TextUtils.ellipsize(e.getName(), new android.text.TextPaint(mEventTextPaint), available, TextUtils.TruncateAt.END);
                    // The baseline sits one ascent plus 4 px below the block's top, so the text
                    // starts inside the block.
                    canvas.drawText(text.toString(), textLeft, rect.top - mEventTextPaint.getFontMetrics().ascent + 4, mEventTextPaint);
                }
            }
            mEventRects.add(rect);
            mDrawnEvents.add(e);
        }
    }

    private static boolean overlap(WeekViewEvent a, WeekViewEvent b) {
        // The comparisons are strict, so an event ending at 10:00 and one starting at 10:00 do not
        // overlap and can share a slot.
        return a.getStartTime().getTimeInMillis() < b.getEndTime().getTimeInMillis()
                && b.getStartTime().getTimeInMillis() < a.getEndTime().getTimeInMillis();
    }
}
