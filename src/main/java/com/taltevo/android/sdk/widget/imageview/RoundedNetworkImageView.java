package com.taltevo.android.sdk.widget.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

/**
 * A NetworkImageView with rounded corners (Config SHAPE_ROUND_RECT) and an optional border of
 * borderWidth px in borderColor.
 */
public class RoundedNetworkImageView extends NetworkImageView {

    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mBorderWidth;

    public RoundedNetworkImageView(Context context) {
        this(context, null);
    }

    public RoundedNetworkImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedNetworkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // STROKE draws the border as an outline only.
        mBorderPaint.setStyle(Paint.Style.STROKE);
        setConfig(new Config(Config.SHAPE_ROUND_RECT));
    }

    public void setBorderColor(int color) {
        mBorderPaint.setColor(color);
        invalidate();
    }

    public void setBorderWidth(int width) {
        // 0 or less draws no border.
        mBorderWidth = width;
        mBorderPaint.setStrokeWidth(width);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The border is drawn after the image so it lies on top.
        super.onDraw(canvas);
        if (mBorderWidth > 0) {
            // A stroke is centred on its path. Insetting by half the width keeps it inside the
            // view: width 4 gives a rect from 2 to w-2.
            float half = mBorderWidth / 2f;
            mRect.set(half, half, getWidth() - half, getHeight() - half);
            if (getConfig().shape == Config.SHAPE_CIRCLE) {
                canvas.drawOval(mRect, mBorderPaint);
            } else if (getConfig().shape == Config.SHAPE_NONE) {
                canvas.drawRect(mRect, mBorderPaint);
            } else {
                // Fixed 6dp (18 px at density 3), whatever the view's size.
                float radius = 6 * getResources().getDisplayMetrics().density;
                canvas.drawRoundRect(mRect, radius, radius, mBorderPaint);
            }
        }
    }
}
