package com.taltevo.android.sdk.widget.rclayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that clips its children to a circle (roundAsCircle) or to a rectangle with
 * rounded corners (one radius or one per corner, in px).
 */
public class RCRelativeLayout extends RelativeLayout {

    private boolean mRoundAsCircle;
    /**
     * Four x/y radius pairs, clockwise from top-left, in the order Path.addRoundRect takes them.
     */
    private final float[] mRadii = new float[8];
    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();

    public RCRelativeLayout(Context context) {
        this(context, null);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    public void setRoundAsCircle(boolean roundAsCircle) {
        mRoundAsCircle = roundAsCircle;
        invalidate();
    }

    public boolean isRoundAsCircle() {
        return mRoundAsCircle;
    }

    /**
     * Radius in px. Negative values are not clipped, since hasClip checks only r > 0.
     */
    public void setRadius(int radius) {
        for (int i = 0; i < mRadii.length; i++) {
            mRadii[i] = radius;
        }
        invalidate();
    }

    public void setTopLeftRadius(int radius) {
        mRadii[0] = radius;
        mRadii[1] = radius;
        invalidate();
    }

    public void setTopRightRadius(int radius) {
        mRadii[2] = radius;
        mRadii[3] = radius;
        invalidate();
    }

    public void setBottomRightRadius(int radius) {
        mRadii[4] = radius;
        mRadii[5] = radius;
        invalidate();
    }

    public void setBottomLeftRadius(int radius) {
        mRadii[6] = radius;
        mRadii[7] = radius;
        invalidate();
    }

    /**
     * When it is not a circle and no radius is positive, drawing skips the clip.
     */
    private boolean hasClip() {
        if (mRoundAsCircle) {
            return true;
        }
        for (float r : mRadii) {
            if (r > 0) {
                return true;
            }
        }
        return false;
    }

    private void updatePath() {
        mClipPath.reset();
        mRect.set(0, 0, getWidth(), getHeight());
        if (mRoundAsCircle) {
            // The circle has radius half the shorter side and is centred. E.g. 200x100 gives
            // radius 50.
            float r = Math.min(getWidth(), getHeight()) / 2f;
            mClipPath.addCircle(getWidth() / 2f, getHeight() / 2f, r, Path.Direction.CW);
        } else {
            mClipPath.addRoundRect(mRect, mRadii, Path.Direction.CW);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // A zero-sized view has nothing to clip.
        if (!hasClip() || getWidth() == 0 || getHeight() == 0) {
            super.draw(canvas);
            return;
        }
        // The path is rebuilt on every draw, so size and radius changes always apply.
        updatePath();
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.draw(canvas);
        // Restores the canvas so the clip does not reach later drawing.
        canvas.restoreToCount(save);
    }
}
