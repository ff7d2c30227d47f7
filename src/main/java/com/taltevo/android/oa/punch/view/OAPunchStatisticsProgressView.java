/*
 * Draws a horseshoe gauge: a faint 250-degree ring open at the bottom, with a white arc over it
 * that grows from its lower-left end. setMaxAngle sets a target rate and restarts from zero. Each
 * onDraw then raises the rate by 2 up to the target, maps it to degrees at 2.55 per unit and
 * invalidates again, so the fill animates one step per frame. Each frame reports the whole-number
 * rate to the OnChangedListener, and all geometry is fixed in init from a 74 dp radius and a 12 dp
 * stroke.
 */
package com.taltevo.android.oa.punch.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class OAPunchStatisticsProgressView extends View {
    private static final String TAG = OAPunchStatisticsProgressView.class.getSimpleName();
    /**
     * Sweep for a rate of 100; after the 5 degrees given to the end cap, it matches the 250-degree
     * background ring.
     */
    private static float ARC_MAX_ANGLE = 255.0f; //圆弧最大角度
    private int mBgColor = Color.parseColor("#4CFFFFFF");//进度背景色
    private int mRadianColor = Color.parseColor("#FFFFFF");//进度色
    private float mMaxRate = 0;//最大比例
    private float mCurrentRate = 0; //当前比例
    private float mCurrentAngle = 0;//当前角度
    private float mStrokeWidth; //弧宽
    private float mHalfStrokeWidth;
    private float mRadius;//半径
    /**
     * Degrees per unit of rate: 255 / 100 = 2.55.
     */
    private float mAngle;//角度映射
    private RectF rectF;//圆弧区域
    private RectF leftRectF, rightRectF;//小圆头区域


    public OAPunchStatisticsProgressView(Context context) {
        this(context, null);
        init();
    }

    public OAPunchStatisticsProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init();
    }

    public OAPunchStatisticsProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        //修改半径一定要调mStrokeWidth
        mStrokeWidth = dp2px(getContext(), 12);
        mRadius = dp2px(getContext(), 74) - 1;
        mHalfStrokeWidth = mStrokeWidth / 2.0f;
        mAngle = ARC_MAX_ANGLE / 100;
        // Bounds sit half a stroke inside the radius, so the stroke's outer edge reaches mRadius
        // around the origin that onDraw translates to.
        rectF = new RectF(0 - mRadius + mHalfStrokeWidth, 0 - mRadius + mHalfStrokeWidth, mRadius - mHalfStrokeWidth, mRadius - mHalfStrokeWidth);
        leftRectF = getLeftRectF();
        rightRectF = getRightRectF();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the measure specs. The height is cut to 85% of the diameter because the ring is
        // open at the bottom, and the extra 2 px leave room for the 1 px offset in onDraw.
        setMeasuredDimension(((int) mRadius) * 2 + 2, (int) (mRadius * 2f * 0.85) + 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setStrokeWidth(mStrokeWidth);
        paint.setAntiAlias(true);
        canvas.save();
        canvas.translate(mRadius + 1, mRadius + 1);
        //背景色
        paint.setColor(mBgColor);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawArc(rectF, 145, 250, false, paint);
        paint.setStyle(Paint.Style.FILL);
        // Half discs close each end of the background ring so both ends look round. Start angles
        // -33 and 393 (that is, 33) put each straight edge near the radius at 145 and 35 degrees.
        canvas.drawArc(leftRectF, -33, 180, false, paint);
        canvas.drawArc(rightRectF, 393, 180, false, paint);
        //前景色
        paint.setColor(mRadianColor);
        paint.setStyle(Paint.Style.STROKE);
        // The sweep stops 5 degrees short, and the round cap drawn at its end fills the rest.
        // Example: rate 40 gives 102 degrees, a sweep of 97 from 145 and an end cap centred at 242
        // degrees.
        if (mCurrentAngle >= 5) {
            canvas.drawArc(rectF, 145, mCurrentAngle - 5, false, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        if (mCurrentAngle > 0) {
            // The start cap appears once the angle reaches 2.5, so a target of 1 (2.55 degrees)
            // shows only a dot.
            if (mCurrentAngle >= 2.5) {
                canvas.drawCircle((float) ((mRadius - mHalfStrokeWidth) * (Math.cos(Math.toRadians(145)))), (float) ((mRadius - mHalfStrokeWidth) * (Math.sin(Math.toRadians(145)))), mHalfStrokeWidth, paint);
            }
            if (mCurrentAngle >= 5) {
                canvas.drawCircle((float) ((mRadius - mHalfStrokeWidth) * (Math.cos((mCurrentAngle - 5 + 145) / 180 * Math.PI))), (float) ((mRadius - mHalfStrokeWidth) * (Math.sin((mCurrentAngle - 5 + 145) / 180 * Math.PI))), mHalfStrokeWidth, paint);
            }
        }
        canvas.restore();
        if (onChangedListener != null) {
            int rate = mCurrentRate > 0 ? (int) mCurrentRate : 0;
            onChangedListener.onChanged(rate);
        }
        // Steps of 2 per frame, clamped to the target. Example: a target of 7 reports 0, 2, 4, 6
        // and 7, then stops invalidating.
        if (mCurrentRate < mMaxRate) {
            mCurrentRate += 2;
            mCurrentRate = mCurrentRate > mMaxRate ? mMaxRate : mCurrentRate;
            mCurrentAngle = mCurrentRate * mAngle;
            invalidate();
        }
    }

    /**
     * The argument is a target rate on the same scale as mCurrentRate, not degrees; values above
     * 100 sweep past the background ring.
     */
    public void setMaxAngle(int angle) {
        mCurrentRate = 0;
        mCurrentAngle = 0;
        mMaxRate = angle;
        invalidate();
    }

    private int dp2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel.
        return (int) (dp * scale + 0.5F);
    }

    //左上角圆头位置
    public RectF getLeftRectF() {
        float centerX = (float) ((mRadius - mHalfStrokeWidth) * (Math.cos(Math.toRadians(145))));
        float centerY = (float) ((mRadius - mHalfStrokeWidth) * (Math.sin(Math.toRadians(145))));
        return new RectF(centerX - mHalfStrokeWidth, centerY - mHalfStrokeWidth, centerX + mHalfStrokeWidth, centerY + mHalfStrokeWidth);
    }

    //右上角圆头位置
    public RectF getRightRectF() {
        float centerX = (float) ((mRadius - mHalfStrokeWidth) * (Math.cos(Math.toRadians(145 + 250))));
        float centerY = (float) ((mRadius - mHalfStrokeWidth) * (Math.sin(Math.toRadians(145 + 250))));
        return new RectF(centerX - mHalfStrokeWidth, centerY - mHalfStrokeWidth, centerX + mHalfStrokeWidth, centerY + mHalfStrokeWidth);
    }

    private OnChangedListener onChangedListener;

    public void setOnChangedListener(OnChangedListener onChangedListener) {
        this.onChangedListener = onChangedListener;
    }

    public interface OnChangedListener {
        void onChanged(int progress);
    }
}
