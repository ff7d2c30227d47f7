package com.taltevo.android.message.conversation.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

/**
 * The picture of an image message: clipped to a bubble with a chosen radius on each enabled
 * corner (a disabled corner stays square), and, while the image uploads, dimmed with the upload
 * percentage written over it.
 */
public class MsgImageView extends NetworkImageView {

    private boolean leftTopCornerEnable = true;
    private boolean rightTopCornerEnable = true;
    private boolean leftBottomCornerEnable = true;
    private boolean rightBottomCornerEnable = true;
    private int corner;
    private boolean showProgress;
    private int progress;

    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MsgImageView(Context context) {
        this(context, null);
    }

    public MsgImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MsgImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // An alpha of 0x80 (128 of 255) makes the mask about half-opaque black.
        maskPaint.setColor(Color.argb(0x80, 0, 0, 0));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 14 is converted with scaledDensity, so the text follows the user's font size setting.
        textPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setLeftTopCornerEnable(boolean enable) {
        leftTopCornerEnable = enable;
        invalidate();
    }

    public void setRightTopCornerEnable(boolean enable) {
        rightTopCornerEnable = enable;
        invalidate();
    }

    public void setLeftBottomCornerEnable(boolean enable) {
        leftBottomCornerEnable = enable;
        invalidate();
    }

    public void setRightBottomCornerEnable(boolean enable) {
        rightBottomCornerEnable = enable;
        invalidate();
    }

    public void setCorner(int corner) {
        this.corner = corner;
        invalidate();
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
        invalidate();
    }

    /**
     * The upload progress in percent, 0 to 100.
     */
    public void setProgress(int progress) {
        // Clamped to 0..100. For example, 150 shows as 100% and -5 as 0%.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Recomputed on each draw, so a change in size reshapes the clip.
        rect.set(0, 0, getWidth(), getHeight());
        // A disabled corner gets radius 0, which makes it square.
        float lt = leftTopCornerEnable ? corner : 0;
        float rt = rightTopCornerEnable ? corner : 0;
        float rb = rightBottomCornerEnable ? corner : 0;
        float lb = leftBottomCornerEnable ? corner : 0;
        clipPath.reset();
        // Path takes x,y radius pairs clockwise from top-left: top-left, top-right, bottom-right,
        // bottom-left. This matches the order above.
        clipPath.addRoundRect(rect, new float[]{lt, lt, rt, rt, rb, rb, lb, lb}, Path.Direction.CW);
        // The clip covers both the image and the progress overlay. restoreToCount removes it so
        // later drawing is not clipped.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        if (showProgress) {
            canvas.drawRect(rect, maskPaint);
            // Ascent is negative, so subtracting half of descent plus ascent centers the text. For
            // example, ascent -13 and descent 3 give a baseline at centerY + 5.
            float y = rect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(progress + "%", rect.centerX(), y, textPaint);
        }
        canvas.restoreToCount(save);
    }
}
