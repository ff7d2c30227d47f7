package com.taltevo.android.sdk.widget.smartTable.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.taltevo.android.sdk.widget.smartTable.listener.ITableProvider;

/**
 * A scrollable table view: the ITableProvider given by initTableProvider measures and draws the
 * table; the view scrolls it in both directions (drag and fling) within its bounds and passes
 * taps to the provider.
 */
public abstract class SmartTable<T> extends View {

    private final TableConfig mConfig = new TableConfig();
    private final ITableProvider<T> mProvider;
    private final OverScroller mScroller;
    private final GestureDetector mGestureDetector;
    private final Rect mShowRect = new Rect();
    private final Rect mTableRect = new Rect();
    private int mScrollX;
    private int mScrollY;

    public SmartTable(Context context) {
        this(context, null);
    }

    public SmartTable(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartTable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs inside SmartTable's constructor, before the subclass's field initializers, so
        // initTableProvider must not rely on the subclass's own fields.
        mProvider = initTableProvider();
        mScroller = new OverScroller(context);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A touch stops a running fling; returning true lets the detector deliver the rest
                // of the gesture.
                mScroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distance is the previous point minus the current one, so dragging left raises
                // the offset; the int cast drops fractions on each event.
                scrollTableTo(mScrollX + (int) distanceX, mScrollY + (int) distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                Rect size = measureTable();
                // Velocity is negated for the same reason; the range is 0 up to table size minus
                // view size, 0 when the table is smaller.
                mScroller.fling(mScrollX, mScrollY, (int) -velocityX, (int) -velocityY,
                        0, Math.max(0, size.width() - getWidth()), 0, Math.max(0, size.height() - getHeight()));
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Coordinates are the view's own, not adjusted for scroll or padding.
                return mProvider != null && mProvider.onClick(e.getX(), e.getY());
            }
        });
    }

    protected abstract ITableProvider<T> initTableProvider();

    public TableConfig getConfig() {
        return mConfig;
    }

    public ITableProvider<T> getProvider() {
        return mProvider;
    }

    public void setZoom(float zoom) {
        mConfig.setZoom(zoom);
        notifyDataChanged();
    }

    /**
     * Measures and draws the table again (after its data changed).
     */
    public void notifyDataChanged() {
        // Clamps the offsets again, since a new size (e.g. after zoom) may be smaller than the
        // current scroll.
        scrollTableTo(mScrollX, mScrollY);
        requestLayout();
        invalidate();
    }

    private Rect measureTable() {
        // A null provider or null result becomes an empty Rect, so callers never handle null.
        Rect size = mProvider == null ? null : mProvider.onMeasure(mConfig);
        return size == null ? new Rect() : size;
    }

    private void scrollTableTo(int x, int y) {
        Rect size = measureTable();
        // E.g. a 1000 px table in a 400 px view keeps x in 0..600; a narrower table gives a
        // negative upper bound, and the max makes x 0.
        mScrollX = Math.max(0, Math.min(x, size.width() - getWidth()));
        mScrollY = Math.max(0, Math.min(y, size.height() - getHeight()));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Rect size = measureTable();
        // Wraps to the table plus padding, within what the parent's spec allows.
        setMeasuredDimension(resolveSize(size.width() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size.height() + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getParent() != null && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Keeps scrolling parents from taking drags away from the table once a touch starts
            // here.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // While a fling runs, each frame moves the table and requests the next frame.
        if (mScroller.computeScrollOffset()) {
            scrollTableTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mProvider == null) {
            return;
        }
        Rect size = measureTable();
        mShowRect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        mTableRect.set(size);
        // Moves the table into view coordinates, e.g. padding 10 and mScrollX 50 give a left edge
        // of -40.
        mTableRect.offset(getPaddingLeft() - mScrollX, getPaddingTop() - mScrollY);
        int save = canvas.save();
        // Clipping keeps scrolled-out parts from drawing over the padding.
        canvas.clipRect(mShowRect);
        mProvider.onDraw(canvas, mTableRect, mShowRect, mConfig);
        // restoreToCount also undoes saves the provider left unbalanced.
        canvas.restoreToCount(save);
    }
}
