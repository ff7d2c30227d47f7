package com.taltevo.android.sdk.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A loading indicator view: three beating balls (BallBeatIndicator) in the indicator colour. The
 * animation runs while the view is visible and attached.
 */
public class IndicatorView extends View {

    private static final int DEFAULT_WIDTH_DP = 32;
    private static final int DEFAULT_HEIGHT_DP = 22;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final BaseIndicatorController mIndicatorController;
    private boolean mHasAnimation;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Default grey, until setIndicatorColor replaces it.
        mPaint.setColor(Color.parseColor("#BBBBBB"));
        mPaint.setStyle(Paint.Style.FILL);
        mIndicatorController = new BallBeatIndicator();
        mIndicatorController.setTarget(this);
    }

    public void setIndicatorColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    private int dp(int value) {
        // Adding 0.5 rounds to the nearest pixel: 22dp at density 1.5 gives 33.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The desired size is the default plus padding; resolveSize lets an exact or smaller
        // parent spec win.
        int width = resolveSize(dp(DEFAULT_WIDTH_DP) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(dp(DEFAULT_HEIGHT_DP) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The controller never exceeds the default size. In a larger view, onDraw centres it.
        mIndicatorController.setWidth(Math.min(w, dp(DEFAULT_WIDTH_DP)));
        mIndicatorController.setHeight(Math.min(h, dp(DEFAULT_HEIGHT_DP)));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The animation is set up once, at the first layout, after onSizeChanged has given the
        // controller its size.
        if (!mHasAnimation) {
            mHasAnimation = true;
            mIndicatorController.initAnimation();
            // A view laid out while hidden waits for setVisibility(VISIBLE) to start.
            if (getVisibility() == VISIBLE) {
                mIndicatorController.setAnimationStatus(BaseIndicatorController.AnimStatus.START);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int save = canvas.save();
        // Centres the indicator: a 100 px wide view with a 48 px controller shifts by 26.
        canvas.translate((getWidth() - mIndicatorController.getWidth()) / 2f, (getHeight() - mIndicatorController.getHeight()) / 2f);
        mIndicatorController.draw(canvas, mPaint);
        canvas.restoreToCount(save);
    }

    @Override
    public void setVisibility(int visibility) {
        // Only a real change acts, so repeated calls with the same value do not restart the
        // animation.
        if (getVisibility() != visibility) {
            super.setVisibility(visibility);
            if (visibility == GONE || visibility == INVISIBLE) {
                mIndicatorController.setAnimationStatus(BaseIndicatorController.AnimStatus.END);
            } else {
                mIndicatorController.setAnimationStatus(BaseIndicatorController.AnimStatus.START);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Before the first layout there is no animation to restart.
        if (mHasAnimation && getVisibility() == VISIBLE) {
            mIndicatorController.setAnimationStatus(BaseIndicatorController.AnimStatus.START);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The animation is cancelled while detached; onAttachedToWindow starts it again if the
        // view is visible.
        mIndicatorController.setAnimationStatus(BaseIndicatorController.AnimStatus.CANCEL);
    }
}
