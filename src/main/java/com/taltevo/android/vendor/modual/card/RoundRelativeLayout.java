/*
 * RelativeLayout that clips its whole drawing, children included, to a rounded rectangle by
 * compositing two canvas layers. init prepares the paints and converts the default radius to
 * pixels, onLayout sizes the rectangle to the view, and draw uses both.
 */
package com.taltevo.android.vendor.modual.card;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.taltevo.android.utils.DensityUtils;

public class RoundRelativeLayout extends RelativeLayout {

    private final RectF roundRect = new RectF();
    /**
     * Starts as a dp value and is converted to pixels in init; setCorner takes pixels and skips
     * that conversion.
     */
    private float radius = 10; // 设置圆角的弧度
    private final Paint maskPaint = new Paint(); // 遮罩
    private final Paint zonePaint = new Paint(); // 内容

    public RoundRelativeLayout(Context context) {
        super(context);
        init();
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        maskPaint.setAntiAlias(true);
        // SRC_IN keeps the children's pixels only where the white shape below already has alpha.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        zonePaint.setAntiAlias(true);
        // Only the alpha of this color matters, since the children's pixels replace it.
        zonePaint.setColor(Color.WHITE);
        radius = DensityUtils.dp2px(getContext(), radius);
    }

    public void setCorner(float px) {
        radius = px;
        // Redraws so the new radius takes effect.
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        final int w = getWidth();
        final int h = getHeight();
        // Local coordinates are refreshed on every layout, so the clip follows resizes; before the
        // first layout the rectangle is empty.
        roundRect.set(0, 0, w, h);
    }

    @Override
    public void draw(Canvas canvas) {
        // The outer layer holds the white rounded shape and the inner layer holds the children;
        // restoring the inner layer blends them through SRC_IN, and the outer layer is restored
        // right after it.
        canvas.saveLayer(roundRect, zonePaint, Canvas.ALL_SAVE_FLAG);
        canvas.drawRoundRect(roundRect, radius, radius, zonePaint);
        canvas.saveLayer(roundRect, maskPaint, Canvas.ALL_SAVE_FLAG);
        super.draw(canvas);
        canvas.restore();
        canvas.restore();
    }
}
