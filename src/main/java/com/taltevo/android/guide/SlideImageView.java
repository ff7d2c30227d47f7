package com.taltevo.android.guide;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Shows a bitmap scaled to the view's height and slides it slowly from side to side when it is
 * wider than the view (the ALL_SLIDE guide pages).
 */
public class SlideImageView extends View {

    /**
     * One pass across, in milliseconds; with REVERSE repeat the image goes across in 12 s and back
     * in 12 s.
     */
    private static final long SLIDE_DURATION = 12000L;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Matrix mMatrix = new Matrix();
    private Bitmap mSource;
    private float mFraction;
    private ValueAnimator mAnimator;

    public SlideImageView(Context context) {
        this(context, null);
    }

    public SlideImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSource(Bitmap bitmap) {
        mSource = bitmap;
        // A new bitmap starts again from its left edge.
        mFraction = 0f;
        startSliding();
        invalidate();
    }

    private void startSliding() {
        stopSliding();
        if (mSource == null) {
            return;
        }
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(SLIDE_DURATION);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setRepeatMode(ValueAnimator.REVERSE);
        mAnimator.addUpdateListener(animation -> {
            mFraction = (float) animation.getAnimatedValue();
            invalidate();
        });
        // Not started while detached; onAttachedToWindow starts it later.
        if (isAttachedToWindow()) {
            mAnimator.start();
        }
    }

    private void stopSliding() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A detach only cancels the animator and keeps it, so it is started again here.
        if (mAnimator != null && !mAnimator.isStarted()) {
            mAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A zero width or height would divide by zero in the scale.
        if (mSource == null || mSource.getWidth() == 0 || mSource.getHeight() == 0) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        // The larger ratio makes the image cover the whole view. E.g. view 1080x1920, bitmap
        // 2000x1000: scale 1.92, width 3840, dx from 0 to -2760, dy 0.
        float scale = Math.max((float) height / mSource.getHeight(), (float) width / mSource.getWidth());
        float scaledWidth = mSource.getWidth() * scale;
        float scaledHeight = mSource.getHeight() * scale;
        // When the scaled image is exactly as wide as the view, dx stays 0 and nothing moves,
        // though the animator keeps running.
        float dx = -(scaledWidth - width) * mFraction;
        float dy = -(scaledHeight - height) / 2f;
        mMatrix.reset();
        mMatrix.setScale(scale, scale);
        mMatrix.postTranslate(dx, dy);
        canvas.drawBitmap(mSource, mMatrix, mPaint);
    }
}
