/*
 * Paints a circular loading overlay on top of a PhotoView image while a load is under way.
 * setLoading switches the overlay on or off, and setProgress turns progress and total into a whole
 * percentage, clearing the loading flag once it reaches 100. Both request a redraw through
 * postInvalidate, so callers off the UI thread can use them. onDraw draws the image first, then a
 * white outlined circle and a white wedge that grows clockwise from the top. The centre and both
 * rectangles are worked out on the first loading draw and then reused.
 */
package com.taltevo.android.sdk.widget.imageviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.taltevo.android.utils.DensityUtils;
import com.github.chrisbanes.photoview.PhotoView;

public class PhotoViewCompat extends PhotoView {

    private TextPaint mTextPaint;

    private boolean isLoading;
    /**
     * Starts at 100, so setLoading(true) alone draws nothing until setProgress reports a value
     * below 100.
     */
    private int mProgress = 100;
    private Paint mBorderPaint;//边框paint
    private Paint mFillPaint;//填充paint
    private float mCenterX;//圆心x坐标
    private float mCenterY;//圆心y坐标
    private RectF mBorderRect;//边框所在矩形
    private RectF mFillRect;//填充进度条所在矩形

    public PhotoViewCompat(Context context) {
        this(context, null);
    }

    public PhotoViewCompat(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoViewCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG | TextPaint.SUBPIXEL_TEXT_FLAG);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(DensityUtils.dp2px(context, 22));
        mTextPaint.setTextAlign(Paint.Align.CENTER);

        mBorderPaint = new Paint();
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStrokeWidth(DensityUtils.dp2px(context, 1));
        mBorderPaint.setStyle(Paint.Style.STROKE);

        mFillPaint = new Paint();
        mFillPaint.setAntiAlias(true);
        mFillPaint.setColor(Color.WHITE);
        mFillPaint.setStyle(Paint.Style.FILL);
    }

    public void setProgress(int progress, int total) {
        try {
            // Integer division truncates: progress 37 of total 80 gives 3700 / 80 = 46. A total of
            // 0 throws ArithmeticException, which is caught below, so mProgress keeps its previous
            // value.
            mProgress = progress * 100 / total;
            // Once loading has ended, a later value below 100 does not bring the overlay back
            // until setLoading(true) is called again.
            if (mProgress >= 100) {
                isLoading = false;
            }
            postInvalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isLoading && mProgress < 100) {

            // A zero centre means it has not been computed yet, so it is taken from the first size
            // seen while loading and kept even if the view is later resized.
            if (mCenterX == 0) {
                mCenterX = getWidth() / 2f;
            }
            if (mCenterY == 0) {
                mCenterY = getHeight() / 2f;
            }

            if (mBorderRect == null) {
                int borderRadius = DensityUtils.dp2px(getContext(), 18);
                mBorderRect = new RectF(mCenterX - borderRadius, mCenterY - borderRadius, mCenterX + borderRadius,
                        mCenterY + borderRadius);
            }
            canvas.drawOval(mBorderRect, mBorderPaint);

            if (mFillRect == null) {
                // The 16dp fill radius sits 2dp inside the 18dp border, which leaves a visible gap
                // between the wedge and the 1dp ring.
                int fillRadius = DensityUtils.dp2px(getContext(), 16);
                mFillRect = new RectF(mCenterX - fillRadius, mCenterY - fillRadius, mCenterX + fillRadius,
                        mCenterY + fillRadius);
            }
            // The sweep starts at -90 degrees, which is twelve o'clock; 25 percent sweeps 90
            // degrees. useCenter=true closes the arc into a pie wedge.
            canvas.drawArc(mFillRect, -90, ((float) mProgress / 100) * 360, true, mFillPaint);
        }
    }
}
