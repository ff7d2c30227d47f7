/*
 * Image view that clips its drawing to a rectangle with a separately sized curve at each corner.
 * init reads the radii from XML attributes, and any corner left at 0 takes the shared round_radius
 * value. onLayout caches the view size, and onDraw builds the clip path from that size and the
 * radii before the superclass draws the image. The public setters change one corner's radius for
 * later draws.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundAngleImageView extends AppCompatImageView {

    /**
     * Serves as the fallback for every attribute lookup and as the marker for an unset corner.
     * Because the test in init is equality, a corner explicitly set to 0 is also replaced by
     * radius.
     */
    private int defaultRadius = 0;
    private int radius;
    private int leftTopRadius;
    private int rightTopRadius;
    private int rightBottomRadius;
    private int leftBottomRadius;
    /**
     * Set in onLayout and read in onDraw; both stay 0 until the first layout pass.
     */
    float width;
    float height;

    public RoundAngleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public RoundAngleImageView(Context context) {
        this(context, null);
        init(context, null);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Canvas.clipPath is not supported by hardware-accelerated drawing before API 18, so older
        // devices render this view in software.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.Round_Image_View);
        radius = ta.getDimensionPixelOffset(R.styleable.Round_Image_View_round_radius, defaultRadius);
        leftTopRadius = ta.getDimensionPixelOffset(R.styleable.Round_Image_View_left_top_radius, defaultRadius);
        rightTopRadius = ta.getDimensionPixelOffset(R.styleable.Round_Image_View_right_top_radius, defaultRadius);
        rightBottomRadius = ta.getDimensionPixelOffset(R.styleable.Round_Image_View_right_bottom_radius, defaultRadius);
        leftBottomRadius = ta.getDimensionPixelOffset(R.styleable.Round_Image_View_left_bottom_radius, defaultRadius);
        //设定每个角的半径
        if (defaultRadius == leftTopRadius) {
            leftTopRadius = radius;
        }
        if (defaultRadius == rightTopRadius) {
            rightTopRadius = radius;
        }
        if (defaultRadius == rightBottomRadius) {
            rightBottomRadius = radius;
        }
        if (defaultRadius == leftBottomRadius) {
            leftBottomRadius = radius;
        }
        ta.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        width = getWidth();
        height = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // These are the width and height the corner curves need along each pair of edges. With
        // radii 10 top left, 10 top right, 20 bottom right and 20 bottom left, maxWidth is
        // 20+20=40 and maxHeight is 10+20=30.
        int maxWidth = Math.max(leftTopRadius,leftBottomRadius)+Math.max(rightTopRadius,rightBottomRadius);
        int maxHeight = Math.max(leftTopRadius,rightTopRadius)+Math.max(leftBottomRadius,rightBottomRadius);
        // When the curves would not fit, clipping is skipped and the image draws unclipped. With
        // the radii above, a 40 by 30 view is not clipped, because the height test is strict.
        if( width>=maxWidth && height>maxHeight ){
            Path path = new Path();
            //根据radius绘制圆角矩形
            path.moveTo(leftTopRadius,0);
            path.lineTo(width-rightTopRadius,0);
            path.quadTo(width,0,width,rightTopRadius);

            path.lineTo(width,height-rightBottomRadius);
            path.quadTo(width,height,width-rightBottomRadius,height);

            path.lineTo(leftBottomRadius,height);
            path.quadTo(0,height,0,height-leftBottomRadius);

            path.lineTo(0,leftTopRadius);
            path.quadTo(0,0,leftTopRadius,0);
            //裁剪路径
            canvas.clipPath(path);
        }

        // The clip set above stays on the canvas, so the image drawn by the superclass is confined
        // to the path.
        super.onDraw(canvas);
    }

    public int getLeftTopRadius() {
        return leftTopRadius;
    }

    /**
     * The new value is read on the next onDraw; this setter does not request a redraw itself.
     */
    public void setLeftTopRadius(int leftTopRadius) {
        this.leftTopRadius = leftTopRadius;
    }

    public int getRightTopRadius() {
        return rightTopRadius;
    }

    public void setRightTopRadius(int rightTopRadius) {
        this.rightTopRadius = rightTopRadius;
    }

    public int getRightBottomRadius() {
        return rightBottomRadius;
    }

    public void setRightBottomRadius(int rightBottomRadius) {
        this.rightBottomRadius = rightBottomRadius;
    }

    public int getLeftBottomRadius() {
        return leftBottomRadius;
    }

    public void setLeftBottomRadius(int leftBottomRadius) {
        this.leftBottomRadius = leftBottomRadius;
    }
}
