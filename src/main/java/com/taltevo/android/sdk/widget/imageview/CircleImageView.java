package com.taltevo.android.sdk.widget.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

/**
 * A NetworkImageView drawn as a circle (its Config starts as SHAPE_CIRCLE; setConfig may change
 * it).
 */
public class CircleImageView extends NetworkImageView {

    private final Path mInsetPath = new Path();
    private int mInset;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setConfig(new Config(Config.SHAPE_CIRCLE));
    }

    /**
     * Shrinks the drawn circle by inset pixels on every side, leaving a clear ring around the
     * image (used where avatars overlap in a group collage).
     */
    public void setInset(int inset) {
        // Negative values become 0, which means no inset.
        mInset = Math.max(0, inset);
        // Padding equal to the inset lays the image out inside the clear ring as well.
        setPadding(mInset, mInset, mInset, mInset);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mInset <= 0 || getWidth() == 0 || getHeight() == 0) {
            super.onDraw(canvas);
            return;
        }
        // Example: a 100x80 view with inset 4 gives r = 40 - 4 = 36.
        float r = Math.min(getWidth(), getHeight()) / 2f - mInset;
        // An inset of half the shorter side or more leaves no circle, so nothing is drawn.
        if (r <= 0) {
            return;
        }
        mInsetPath.reset();
        mInsetPath.addCircle(getWidth() / 2f, getHeight() / 2f, r, Path.Direction.CW);
        // Save and restore keep the clip from reaching later drawing on this canvas.
        int save = canvas.save();
        canvas.clipPath(mInsetPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
