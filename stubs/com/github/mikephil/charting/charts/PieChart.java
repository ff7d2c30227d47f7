// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting): not on Maven Central (JitPack only).
// Written from the app's callers.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.text.DecimalFormat;

/**
 * A pie (or ring, with a hole) drawn plainly from its PieData: one slice per entry in the data
 * set's colours, starting at rotationAngle and going clockwise. With no data it shows the no-data
 * text. A tap on a slice highlights it and shows the marker there.
 */
public class PieChart extends View {

    private PieData mData;
    private String mNoDataText = "No chart data available.";
    private final Paint mNoDataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private MarkerView mMarker;

    private boolean mUsePercentValues;
    private boolean mDrawHole = true;
    private boolean mDrawEntryLabels = true;
    /**
     * Drag never rotates the pie here, and the friction below is never used; PieChart turns the
     * pie on drag when this is enabled.
     */
    private boolean mRotationEnabled = true;
    private boolean mHighlightPerTapEnabled = true;
    private int mHoleColor = Color.WHITE;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private float mHoleRadius = 50f;
    private float mTransparentCircleRadius = 55f;
    private float mRotationAngle = 270f;
    private float mDragDecelerationFrictionCoef = 0.9f;
    private float mOffsetLeft, mOffsetTop, mOffsetRight, mOffsetBottom;
    private float mPhase = 1f;
    private Highlight mHighlight;

    private final RectF mCircle = new RectF();
    private final DecimalFormat mValueFormat = new DecimalFormat("###,###,##0.0");

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = getResources().getDisplayMetrics().density;
        mNoDataPaint.setColor(Color.rgb(247, 189, 51));
        mNoDataPaint.setTextAlign(Paint.Align.CENTER);
        mNoDataPaint.setTextSize(12 * density);
        mTextPaint.setTextSize(11 * density);
        mTextPaint.setColor(Color.BLACK);
    }

    // ---- data ----

    public PieData getData() {
        return mData;
    }

    /** Sets the data (null clears the chart); call invalidate() to redraw. */
    public void setData(PieData data) {
        mData = data;
        mHighlight = null;
    }

    /** Highlights the given values (null clears the highlight and hides the marker). */
    public void highlightValues(Highlight[] highlights) {
        mHighlight = highlights == null || highlights.length == 0 ? null : highlights[0];
        invalidate();
    }

    /** Grows the slices from nothing over durationMillis. */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhase = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    // ---- settings ----

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextColor(int color) {
        mNoDataPaint.setColor(color);
    }

    public void setNoDataTextTypeface(Typeface typeface) {
        mNoDataPaint.setTypeface(typeface);
    }

    /** true: slice values are drawn as percentages of the total. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    /** Extra space (dp) around the pie. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        float density = getResources().getDisplayMetrics().density;
        mOffsetLeft = left * density;
        mOffsetTop = top * density;
        mOffsetRight = right * density;
        mOffsetBottom = bottom * density;
    }

    public float getDragDecelerationFrictionCoef() {
        return mDragDecelerationFrictionCoef;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        mDragDecelerationFrictionCoef = Math.max(0f, Math.min(coef, 0.999f));
    }

    public boolean isDrawHoleEnabled() {
        return mDrawHole;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    /** Hole radius in percent of the pie radius. */
    public float getHoleRadius() {
        return mHoleRadius;
    }

    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    /** Radius of the translucent ring around the hole, in percent of the pie radius (0: none). */
    public float getTransparentCircleRadius() {
        return mTransparentCircleRadius;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadius = percent;
    }

    /** Where the first slice starts, in degrees clockwise from three o'clock. */
    public float getRotationAngle() {
        return mRotationAngle;
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    public boolean isRotationEnabled() {
        return mRotationEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return mHighlightPerTapEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public MarkerView getMarker() {
        return mMarker;
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    // ---- drawing ----

    private boolean hasValues() {
        return mData != null && mData.getDataSet() != null && mData.getDataSet().getEntryCount() > 0
                && mData.getDataSet().getYValueSum() > 0f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasValues()) {
            if (mNoDataText != null && !mNoDataText.isEmpty()) {
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mNoDataPaint);
            }
            return;
        }
        PieDataSet set = mData.getDataSet();
        float legendHeight = mLegend.isEnabled() ? mTextPaint.getTextSize() * 2f : 0f;
        float left = getPaddingLeft() + mOffsetLeft;
        float top = getPaddingTop() + mOffsetTop;
        float right = getWidth() - getPaddingRight() - mOffsetRight;
        float bottom = getHeight() - getPaddingBottom() - mOffsetBottom - legendHeight;
        float radius = Math.max(0f, Math.min(right - left, bottom - top) / 2f);
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        mCircle.set(cx - radius, cy - radius, cx + radius, cy + radius);

        float sum = set.getYValueSum();
        float angle = mRotationAngle;
        mSlicePaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            float sweep = entry.getValue() / sum * 360f * mPhase;
            mSlicePaint.setColor(set.getColor(i));
            if (mHighlight != null && (int) mHighlight.getX() == i) {
                float grow = radius * 0.05f;
                RectF bigger = new RectF(mCircle.left - grow, mCircle.top - grow, mCircle.right + grow, mCircle.bottom + grow);
                canvas.drawArc(bigger, angle, sweep, true, mSlicePaint);
            } else {
                canvas.drawArc(mCircle, angle, sweep, true, mSlicePaint);
            }
            angle += sweep;
        }

        if (mDrawHole) {
            if (mTransparentCircleRadius > mHoleRadius) {
                mSlicePaint.setColor(mTransparentCircleColor);
                mSlicePaint.setAlpha(mTransparentCircleAlpha);
                canvas.drawCircle(cx, cy, radius * mTransparentCircleRadius / 100f, mSlicePaint);
                mSlicePaint.setAlpha(255);
            }
            mSlicePaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, radius * mHoleRadius / 100f, mSlicePaint);
        }

        // Labels and values at the middle of each slice.
        boolean drawValues = mData.isDrawValuesEnabled();
        if (drawValues || mDrawEntryLabels) {
            float inner = mDrawHole ? radius * mHoleRadius / 100f : 0f;
            float labelRadius = (radius + inner) / 2f;
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            angle = mRotationAngle;
            for (int i = 0; i < set.getEntryCount(); i++) {
                PieEntry entry = set.getEntryForIndex(i);
                float sweep = entry.getValue() / sum * 360f * mPhase;
                double mid = Math.toRadians(angle + sweep / 2f);
                float x = cx + (float) (labelRadius * Math.cos(mid));
                float y = cy + (float) (labelRadius * Math.sin(mid));
                if (drawValues) {
                    String value = mUsePercentValues
                            ? mValueFormat.format(entry.getValue() / sum * 100f) + " %"
                            : mValueFormat.format(entry.getValue());
                    canvas.drawText(value, x, y, mTextPaint);
                    y += mTextPaint.getTextSize();
                }
                if (mDrawEntryLabels && entry.getLabel() != null) {
                    canvas.drawText(entry.getLabel(), x, y, mTextPaint);
                }
                angle += sweep;
            }
        }

        if (mLegend.isEnabled()) {
            float x = left;
            float y = getHeight() - getPaddingBottom() - mOffsetBottom - legendHeight / 4f;
            float box = mTextPaint.getTextSize();
            mTextPaint.setTextAlign(Paint.Align.LEFT);
            for (int i = 0; i < set.getEntryCount(); i++) {
                String label = set.getEntryForIndex(i).getLabel();
                mSlicePaint.setColor(set.getColor(i));
                canvas.drawRect(x, y - box, x + box, y, mSlicePaint);
                x += box * 1.5f;
                if (label != null) {
                    canvas.drawText(label, x, y, mTextPaint);
                    x += mTextPaint.measureText(label) + box;
                }
            }
        }

        if (mHighlight != null && mMarker != null && (int) mHighlight.getX() < set.getEntryCount()) {
            int index = (int) mHighlight.getX();
            angle = mRotationAngle;
            for (int i = 0; i < index; i++) {
                angle += set.getEntryForIndex(i).getValue() / sum * 360f * mPhase;
            }
            float sweep = set.getEntryForIndex(index).getValue() / sum * 360f * mPhase;
            double mid = Math.toRadians(angle + sweep / 2f);
            mMarker.refreshContent(set.getEntryForIndex(index), mHighlight);
            mMarker.draw(canvas, cx + (float) (radius * 0.75f * Math.cos(mid)), cy + (float) (radius * 0.75f * Math.sin(mid)));
        }
    }

    // ---- taps ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mHighlightPerTapEnabled || !hasValues()) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getActionMasked() != MotionEvent.ACTION_UP) {
            return true;
        }
        float dx = event.getX() - mCircle.centerX();
        float dy = event.getY() - mCircle.centerY();
        float radius = mCircle.width() / 2f;
        double distance = Math.sqrt(dx * dx + dy * dy);
        float inner = mDrawHole ? radius * mHoleRadius / 100f : 0f;
        int picked = -1;
        if (distance <= radius && distance >= inner) {
            float touchAngle = (float) Math.toDegrees(Math.atan2(dy, dx));
            float relative = ((touchAngle - mRotationAngle) % 360f + 360f) % 360f;
            PieDataSet set = mData.getDataSet();
            float sum = set.getYValueSum();
            float start = 0f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                float sweep = set.getEntryForIndex(i).getValue() / sum * 360f;
                if (relative >= start && relative < start + sweep) {
                    picked = i;
                    break;
                }
                start += sweep;
            }
        }
        if (picked < 0 || mHighlight != null && (int) mHighlight.getX() == picked) {
            mHighlight = null;
        } else {
            mHighlight = new Highlight(picked, mData.getDataSet().getEntryForIndex(picked).getValue(), 0);
        }
        invalidate();
        performClick();
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
