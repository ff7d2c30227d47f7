package com.taltevo.android.sdk.widget.skeleton.adapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taltevo.android.sdk.widget.skeleton.FadeAnimationView;

import java.util.List;

/**
 * Settings shared by the skeleton adapters and the view that shows one placeholder: the
 * placeholder layout, with a moving shimmer band drawn over it (shimmer) and its
 * FadeAnimationViews pulsing (fade).
 */
class SkeletonConfig {

    int layoutReference;
    boolean shimmer;
    int shimmerColor;
    /**
     * shimmerAngle is in degrees; both durations are in ms.
     */
    int shimmerAngle = 20;
    int shimmerDuration = 1500;
    boolean fade = true;
    int fadeDuration = 1500;

    /**
     * Inflates one placeholder; parent only supplies layout params and the view is not attached.
     * Settings are read here, so later changes reach only views inflated afterwards.
     */
    View inflate(Context context, ViewGroup parent) {
        View skeleton = LayoutInflater.from(context).inflate(layoutReference, parent, false);
        List<FadeAnimationView> fadeViews = FadeAnimationView.getAllFadeAnimationViews(skeleton);
        for (FadeAnimationView fadeView : fadeViews) {
            // The duration is set before the fade starts so the running animation uses it.
            fadeView.setAnimationDuration(fadeDuration);
            if (fade) {
                fadeView.startFadeAnimation();
            } else {
                fadeView.stopFadeAnimation();
            }
        }
        if (!shimmer) {
            return skeleton;
        }
        ShimmerLayout shimmerLayout = new ShimmerLayout(context, shimmerColor, shimmerAngle, shimmerDuration);
        // Read before addView, because addView with new params replaces the skeleton's own; they
        // move to the wrapper so it sits in the parent as the skeleton would have.
        ViewGroup.LayoutParams lp = skeleton.getLayoutParams();
        shimmerLayout.addView(skeleton, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (lp != null) {
            shimmerLayout.setLayoutParams(lp);
        }
        return shimmerLayout;
    }

    /**
     * Draws a translucent band of shimmerColor sweeping across its child every duration ms.
     */
    static class ShimmerLayout extends FrameLayout {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int mColor;
        private final int mAngle;
        private final ValueAnimator mAnimator;
        private final Matrix mMatrix = new Matrix();
        private float mProgress;

        ShimmerLayout(Context context, int color, int angle, int duration) {
            super(context);
            mColor = color;
            mAngle = angle;
            setWillNotDraw(false);
            mAnimator = ValueAnimator.ofFloat(0f, 1f);
            // ValueAnimator rejects a negative duration, so at least 1 ms is used.
            mAnimator.setDuration(Math.max(duration, 1));
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mProgress = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            // The animator runs only while attached, so detached placeholders stop requesting
            // frames.
            mAnimator.start();
        }

        @Override
        protected void onDetachedFromWindow() {
            mAnimator.cancel();
            super.onDetachedFromWindow();
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            // Children are drawn first so the band lies over them.
            super.dispatchDraw(canvas);
            int width = getWidth();
            if (width <= 0 || getHeight() <= 0) {
                return;
            }
            // The band is a third of the width, e.g. 100 px for a 300 px wide view.
            float band = width / 3f;
            // Same RGB with alpha 0, so the band fades to clear at both ends; with CLAMP the area
            // beyond the band stays clear as well.
            int transparent = mColor & 0x00FFFFFF;
            LinearGradient gradient = new LinearGradient(0, 0, band, 0,
                    new int[]{transparent, mColor, transparent}, null, Shader.TileMode.CLAMP);
            mMatrix.reset();
            mMatrix.setRotate(mAngle);
            // Offset runs from -band at progress 0 (band left of the view) to width at 1 (right of
            // it), e.g. -100 to 300 for width 300.
            mMatrix.postTranslate(-band + (width + band) * mProgress, 0);
            gradient.setLocalMatrix(mMatrix);
            mPaint.setShader(gradient);
            canvas.drawRect(0, 0, width, getHeight(), mPaint);
        }
    }
}
