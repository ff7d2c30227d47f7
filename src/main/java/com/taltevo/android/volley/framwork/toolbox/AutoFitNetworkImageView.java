package com.taltevo.android.volley.framwork.toolbox;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/**
 * A NetworkImageView whose height follows its width by the loaded image's aspect ratio.
 */
public class AutoFitNetworkImageView extends NetworkImageView {

    public AutoFitNetworkImageView(Context context) {
        super(context);
    }

    public AutoFitNetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoFitNetworkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        // A drawable with no positive intrinsic width falls back to normal measuring; this also
        // keeps the division below from dividing by zero.
        if (drawable != null && drawable.getIntrinsicWidth() > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // The height spec is ignored. With width 300 and a 400x333 image, 300 * 333 / 400 =
            // 249.75, and ceil makes it 250.
            int height = (int) Math.ceil((float) width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
