/*
 * Abstract base for animated indicators drawn into a host View. A subclass supplies draw and the
 * animator list; initAnimation stores that list, and setAnimationStatus starts, ends or cancels
 * it. The size comes from setWidth or setHeight when set, otherwise from the target view, so
 * setTarget must be called before any size or redraw call.
 */
package com.taltevo.android.sdk.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.taltevo.android.utils.DensityUtils;
import com.nineoldandroids.animation.Animator;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class BaseIndicatorController {

    private int circleSpacing;
    /**
     * Held weakly so the controller does not keep the view alive. getContext and postInvalidate
     * tolerate a cleared reference, but getWidth and getHeight do not.
     */
    private WeakReference<View> mTarget;

    private List<Animator> mAnimators;
    private int mWidth;
    private int mHeight;

    public abstract void draw(Canvas canvas, Paint paint);

    public abstract List<Animator> createAnimation();

    public void setTarget(View target) {
        mTarget = new WeakReference<>(target);
    }

    public WeakReference<View> getTarget() {
        return mTarget;
    }

    /**
     * A non-zero explicit width wins. Otherwise the target is dereferenced, which requires
     * setTarget to have been called and the view to still be reachable.
     */
    public int getWidth() {
        if (mWidth != 0) {
            return mWidth;
        }
        return mTarget.get().getWidth();
    }

    public int getHeight() {
        if (mHeight != 0) {
            return mHeight;
        }
        return mTarget.get().getHeight();
    }

    public Context getContext() {
        View view = mTarget.get();
        if (view != null) {
            return view.getContext();
        }
        return null;
    }

    public void setCircleSpacing(int circleSpacing) {
        this.circleSpacing = circleSpacing;
    }

    /**
     * Returns 6dp in pixels while a context is reachable, otherwise a fixed 18 pixels.
     */
    public float getCircleSpacing() {
        if (getContext() != null) {
            return DensityUtils.dp2px(getContext(), 6);
        }
        return 18;
    }

    public void setHeight(int height) {
        mHeight = height;
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    public void postInvalidate() {
        View view = mTarget.get();
        if (view != null) {
            view.postInvalidate();
        }
    }

    /**
     * Calls the subclass factory; in BallBeatIndicator this also starts each animator.
     */
    public void initAnimation() {
        mAnimators = createAnimation();
    }

    /**
     * Does nothing before initAnimation. It only acts where the running state differs: END jumps a
     * running animator to its final value, while CANCEL stops it at its current value.
     */
    public void setAnimationStatus(AnimStatus status) {
        if (mAnimators == null) {
            return;
        }
        int size = mAnimators.size();
        for (int i = 0; i < size; i++) {
            Animator animator = mAnimators.get(i);
            final boolean running = animator.isRunning();
            switch (status) {
                case START:
                    if (!running) {
                        animator.start();
                    }
                    break;
                case END:
                    if (running) {
                        animator.end();
                    }
                    break;
                case CANCEL:
                    if (running) {
                        animator.cancel();
                    }
                    break;
            }
        }

    }

    public enum AnimStatus {
        START, END, CANCEL
    }
}
