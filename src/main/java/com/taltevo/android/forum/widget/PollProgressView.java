/*
 * Horizontal poll result bar. It draws a full-width track, then a filled part proportional to
 * progress, then paints everything outside a pill shape to round both ends. setProgress clamps the
 * value and requests a redraw, and all geometry is recomputed from the current size in onDraw.
 */
package com.taltevo.android.forum.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;

public class PollProgressView extends View {
    private float progress;
    private Paint progressPaint = new Paint();
    private Paint bgPaint = new Paint();
    RectF bgRectF = new RectF();
    RectF progressRectF = new RectF();
    Path path = new Path();
    /**
     * Colour of the filled progress part, despite its name; the track colour is fixed in onDraw.
     */
    private int mBgColor;

    public PollProgressView(Context context) {
        super(context);
    }

    public PollProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBgColor = ContextCompat.getColor(getContext(), R.color.sdk_color_099);
    }

    public PollProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBgColor = ContextCompat.getColor(getContext(), R.color.sdk_color_099);
    }

    public void setProgress(float progress) {
        // Clamps to 0..1, so 1.5 draws as full. postInvalidate lets this be called off the UI
        // thread.
        this.progress = Math.min(1, Math.max(0, progress));
        postInvalidate();
    }

    /**
     * Takes effect on the next draw; no redraw is requested here.
     */
    public void setBgColor(int bgColor) {
        this.mBgColor = bgColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        bgPaint.setColor(ContextCompat.getColor(getContext(), R.color.sdk_color_124));
        bgPaint.setAntiAlias(true);

        progressPaint.setColor(mBgColor);
        progressPaint.setAntiAlias(true);

        bgRectF.set(0, 0, getWidth(), getHeight());
        canvas.drawRect(bgRectF, bgPaint);

        // Example: a width of 200 and progress of 0.3 fill 60 pixels from the left.
        float progressWidth = getWidth() * progress;
        float round = getHeight() / 2f;
        progressRectF.set(0, 0, progressWidth, getHeight());
        canvas.drawRect(progressRectF, progressPaint);

        // The pill is two circles with a diameter equal to the height at the ends, plus the strip
        // between their centres. The inverse fill paints only the corners outside it, in a fixed
        // colour.
        path.reset();
        bgRectF.set(0, 0, getHeight(), getHeight());
        path.addRoundRect(bgRectF, round, round, Path.Direction.CW);
        bgRectF.set(getWidth() - getHeight(), 0, getWidth(), getHeight());
        path.addRoundRect(bgRectF, round, round, Path.Direction.CW);
        // The path covers the end circles and the middle strip; INVERSE_WINDING then paints
        // everything outside it to mask the corners.
        path.addRect(round, 0, getWidth() - round, getHeight(), Path.Direction.CW);

        path.setFillType(Path.FillType.INVERSE_WINDING);
        path.close();
        bgPaint.setColor(ContextCompat.getColor(getContext(), R.color.sdk_color_002));
        canvas.drawPath(path, bgPaint);
    }
}
