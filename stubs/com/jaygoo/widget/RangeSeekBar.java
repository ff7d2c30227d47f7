// Stand-in for RangeSeekBar (com.jaygoo.widget): not on Maven Central. Written from the app's callers.
package com.jaygoo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.taltevo.android.R;

import java.text.DecimalFormat;

/**
 * A horizontal slider with two thumbs that pick a range between min and max (attributes
 * app:rsb_min / app:rsb_max, default 0 and 100). The thumbs' values can be shown above them as
 * labels in a DecimalFormat pattern.
 */
public class RangeSeekBar extends View {

    private float minProgress;
    private float maxProgress;
    private final SeekBar leftSeekBar = new SeekBar(this);
    private final SeekBar rightSeekBar = new SeekBar(this);
    private DecimalFormat indicatorFormat = new DecimalFormat("0");
    private OnRangeChangedListener listener;
    private SeekBar dragging;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RangeSeekBar);
        minProgress = ta.getFloat(R.styleable.RangeSeekBar_rsb_min, 0f);
        maxProgress = ta.getFloat(R.styleable.RangeSeekBar_rsb_max, 100f);
        ta.recycle();
        // A max not above min becomes min + 1 here; the library's setRange throws
        // IllegalArgumentException on that.
        if (maxProgress <= minProgress) {
            maxProgress = minProgress + 1f;
        }
        leftSeekBar.value = minProgress;
        rightSeekBar.value = maxProgress;
        trackPaint.setColor(Color.rgb(0xD7, 0xD7, 0xD7));
        trackPaint.setStrokeWidth(2 * density);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        rangePaint.setColor(Color.rgb(0x4B, 0x7B, 0xEC));
        rangePaint.setStrokeWidth(2 * density);
        rangePaint.setStrokeCap(Paint.Cap.ROUND);
        thumbPaint.setColor(Color.WHITE);
        thumbStrokePaint.setColor(Color.rgb(0x4B, 0x7B, 0xEC));
        thumbStrokePaint.setStyle(Paint.Style.STROKE);
        thumbStrokePaint.setStrokeWidth(density);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    public SeekBar getRightSeekBar() {
        return rightSeekBar;
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    /** The pattern of the thumbs' labels, e.g. "#'日'" shows 5 as "5日". */
    public void setIndicatorTextDecimalFormat(String pattern) {
        indicatorFormat = new DecimalFormat(pattern);
        invalidate();
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /** Moves both thumbs (clamped to min..max, left not past right) and tells the listener. */
    public void setProgress(float leftValue, float rightValue) {
        float left = clamp(Math.min(leftValue, rightValue));
        float right = clamp(Math.max(leftValue, rightValue));
        leftSeekBar.value = left;
        rightSeekBar.value = right;
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, left, right, false);
        }
    }

    private float clamp(float value) {
        return Math.max(minProgress, Math.min(maxProgress, value));
    }

    private float thumbRadius() {
        return 10 * density;
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbRadius() + density;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadius() - density;
    }

    private float xOf(float value) {
        return trackLeft() + (value - minProgress) / (maxProgress - minProgress) * (trackRight() - trackLeft());
    }

    private float valueAt(float x) {
        float width = Math.max(1f, trackRight() - trackLeft());
        return clamp(minProgress + (x - trackLeft()) / width * (maxProgress - minProgress));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) (thumbRadius() * 2 + textPaint.getTextSize() * 2 + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() - getPaddingBottom() - thumbRadius() - density;
        canvas.drawLine(trackLeft(), cy, trackRight(), cy, trackPaint);
        float lx = xOf(leftSeekBar.value);
        float rx = xOf(rightSeekBar.value);
        canvas.drawLine(lx, cy, rx, cy, rangePaint);
        for (SeekBar bar : new SeekBar[]{leftSeekBar, rightSeekBar}) {
            float x = xOf(bar.value);
            canvas.drawCircle(x, cy, thumbRadius(), thumbPaint);
            canvas.drawCircle(x, cy, thumbRadius(), thumbStrokePaint);
            if (bar.isIndicatorShowing()) {
                canvas.drawText(indicatorFormat.format(bar.value), x, cy - thumbRadius() - textPaint.getTextSize() / 2, textPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float dl = Math.abs(x - xOf(leftSeekBar.value));
                float dr = Math.abs(x - xOf(rightSeekBar.value));
                // Equal distances (thumbs on top of each other): the side the finger is on wins.
                dragging = dl < dr || dl == dr && x < xOf(leftSeekBar.value) ? leftSeekBar : rightSeekBar;
                dragging.touched = true;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onStartTrackingTouch(this, dragging == leftSeekBar);
                }
                move(x);
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                if (dragging != null) {
                    move(x);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging != null) {
                    dragging.touched = false;
                    boolean isLeft = dragging == leftSeekBar;
                    dragging = null;
                    invalidate();
                    if (listener != null) {
                        listener.onStopTrackingTouch(this, isLeft);
                    }
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void move(float x) {
        float value = valueAt(x);
        if (dragging == leftSeekBar) {
            leftSeekBar.value = Math.min(value, rightSeekBar.value);
        } else {
            rightSeekBar.value = Math.max(value, leftSeekBar.value);
        }
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftSeekBar.value, rightSeekBar.value, true);
        }
    }
}
