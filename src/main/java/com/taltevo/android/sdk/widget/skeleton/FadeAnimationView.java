/*
 * A FrameLayout that pulses its own alpha between 0.6 and 1.0 in an endless loop. The two- and
 * three-argument constructors read duration and auto-start from styled attributes, and the setters
 * can change them later. While the view has no width, starting waits for the next pre-draw, and
 * the isAnimationStarted flag stops a second start from building another animator. Hiding or
 * detaching the view ends and drops the animator, and the static helper collects every
 * FadeAnimationView under a container.
 */
package com.taltevo.android.sdk.widget.skeleton;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.taltevo.android.sdk.widget.R;

import java.util.ArrayList;
import java.util.List;

public class FadeAnimationView extends FrameLayout {

    private static final int DEFAULT_ANIMATION_DURATION = 1200;
    private static final boolean DEFAULT_AUTO_START = false;

    private int animationDuration;
    private boolean autoStart;

    /**
     * True only between a real start and the next resetFade; a start still waiting on pre-draw
     * leaves it false.
     */
    private boolean isAnimationStarted;
    private ValueAnimator animator;

    private ViewTreeObserver.OnPreDrawListener startAnimationPreDrawListener;

    public FadeAnimationView(Context context) {
        // This constructor goes to FrameLayout directly, so the styled
        // attributes are never read: duration and autoStart stay 0 and false here.
        super(context, null);
    }

    public FadeAnimationView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public FadeAnimationView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attributeSet,
                R.styleable.FadeAnimationView,
                0, 0);

        try {
            animationDuration = typedArray
                    .getInteger(R.styleable.FadeAnimationView_fade_animation_duration, DEFAULT_ANIMATION_DURATION);
            autoStart = typedArray.getBoolean(R.styleable.FadeAnimationView_fade_auto_start, DEFAULT_AUTO_START);
        } finally {
            typedArray.recycle();
        }

        // At construction the view has no width yet, so this start goes through the pre-draw path
        // in startFadeAnimation.
        if (autoStart && getVisibility() == VISIBLE) {
            startFadeAnimation();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Showing the view restarts the pulse only when autoStart is set, but any other visibility
        // always stops and resets it.
        if (visibility == View.VISIBLE) {
            if (autoStart) {
                startFadeAnimation();
            }
        } else {
            stopFadeAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        resetFade();
        super.onDetachedFromWindow();
    }

    public void startFadeAnimation() {
        if (isAnimationStarted) return;
        // Width 0 means the view has not been laid out; the listener removes itself, retries when
        // drawing is about to happen, and returns true so that frame still draws.
        if (getWidth() == 0) {
            startAnimationPreDrawListener = new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    getViewTreeObserver().removeOnPreDrawListener(this);
                    startFadeAnimation();
                    return true;
                }
            };
            getViewTreeObserver().addOnPreDrawListener(startAnimationPreDrawListener);
        } else {
            getFadeAnimation().start();
            isAnimationStarted = true;
        }
    }

    public void stopFadeAnimation() {
        if (startAnimationPreDrawListener != null) {
            getViewTreeObserver().removeOnPreDrawListener(startAnimationPreDrawListener);
        }
        resetFade();
    }

    /**
     * Returns the animator object responsible for animating the view.
     */
    private Animator getFadeAnimation() {
        if (animator != null) {
            return animator;
        }
        // Three keyframes make each cycle go from 0.6 up to 1.0 and back, so with the 1200 ms
        // default the peak comes at 600 ms and the cycle ends where it began, letting the infinite
        // repeat loop without a jump.
        animator = ValueAnimator.ofFloat(0.6f, 1.0f, 0.6f);
        animator.setDuration(animationDuration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float newAlpha = (Float) animation.getAnimatedValue();
                FadeAnimationView.this.setAlpha(newAlpha);
            }
        });
        return animator;
    }

    /**
     * Rebuilds the animator so a new duration takes effect while running; when not running, the
     * animator is already null and the next start reads the new value.
     */
    private void resetIfStarted() {
        if (isAnimationStarted) {
            resetFade();
            startFadeAnimation();
        }
    }

    private void resetFade() {
        if (animator != null) {
            animator.end();
            animator.removeAllUpdateListeners();
        }
        animator = null;
        isAnimationStarted = false;
    }

    public void setAnimationDuration(int animationDuration) {
        this.animationDuration = animationDuration;
        resetIfStarted();
    }

    public void setAutoStart(boolean autoStart) {
        // autoStart only matters at construction and in setVisibility, so turning it off here
        // still restarts a running pulse rather than stopping it.
        this.autoStart = autoStart;
        resetIfStarted();
    }

    /**
     * Depth-first search that lists a match before its own descendants and also recurses into
     * matches, since they are FrameLayouts; the container itself is never included, and a
     * non-ViewGroup gives an empty list.
     */
    public static List<FadeAnimationView> getAllFadeAnimationViews(View container) {
        List<FadeAnimationView> fadeAnimationViews = new ArrayList<>();
        if (container instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup) container;
            for (int index = 0; index < viewGroup.getChildCount(); index++) {
                View mView = viewGroup.getChildAt(index);
                if (mView instanceof FadeAnimationView) {
                    fadeAnimationViews.add((FadeAnimationView) mView);
                }
                List<FadeAnimationView> fadeAnimationViewList = getAllFadeAnimationViews(mView);
                fadeAnimationViews.addAll(fadeAnimationViewList);
            }
        }
        return fadeAnimationViews;
    }
}
