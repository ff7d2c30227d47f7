package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round check mark for a selectable image. When countable it shows the selection number
 * (setCheckedNum; Integer.MIN_VALUE = not selected), otherwise a tick (setChecked).
 */
public class CheckView extends View {

    /**
     * Value of getCheckedNum while a countable view has no number. Any other value, 0 included,
     * counts as checked.
     */
    public static final int UNCHECKED = Integer.MIN_VALUE;
    private static final int SIZE_DP = 24;

    private boolean mCountable;
    private boolean mChecked;
    private int mCheckedNum = UNCHECKED;
    private final Paint mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CheckView(Context context) {
        this(context, null);
    }

    public CheckView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeWidth(2 * density);
        mStrokePaint.setColor(Color.WHITE);
        mFillPaint.setColor(Color.parseColor("#2E7CF6"));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // Uses scaledDensity so the number follows the user's font size, unlike the dp-based
        // stroke.
        mTextPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        mTextPaint.setFakeBoldText(true);
    }

    /**
     * Call this before setChecked or setCheckedNum, since each throws when the mode does not
     * match. Switching keeps the other mode's stored state.
     */
    public void setCountable(boolean countable) {
        mCountable = countable;
        invalidate();
    }

    public void setChecked(boolean checked) {
        if (mCountable) {
            throw new IllegalStateException("CheckView is countable, call setCheckedNum() instead.");
        }
        mChecked = checked;
        invalidate();
    }

    public void setCheckedNum(int checkedNum) {
        if (!mCountable) {
            throw new IllegalStateException("CheckView is not countable, call setChecked() instead.");
        }
        mCheckedNum = checkedNum;
        invalidate();
    }

    public int getCheckedNum() {
        return mCheckedNum;
    }

    public boolean isChecked() {
        return mCountable ? mCheckedNum != UNCHECKED : mChecked;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Prefers 24dp; resolveSize lets an exact or smaller size from the parent win.
        int size = (int) (SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Inset by a full stroke width so the half of the stroke lying outside the path stays in
        // the view. E.g. 48px view, 4px stroke: radius 20.
        float radius = Math.min(cx, cy) - mStrokePaint.getStrokeWidth();
        if (isChecked()) {
            // Fill first, so the ring drawn below covers its edge.
            canvas.drawCircle(cx, cy, radius, mFillPaint);
            if (mCountable) {
                Paint.FontMetrics fm = mTextPaint.getFontMetrics();
                // Ascent is negative, so this baseline puts the glyphs' vertical middle at cy;
                // e.g. ascent -11, descent 3 gives baseline cy + 4.
                canvas.drawText(String.valueOf(mCheckedNum), cx, cy - (fm.ascent + fm.descent) / 2f, mTextPaint);
            } else {
                // Tick inside half the radius: a line down to the lower point, then a line up to
                // the right.
                float s = radius / 2f;
                canvas.drawLine(cx - s, cy, cx - s / 4f, cy + s * 0.7f, mStrokePaint);
                canvas.drawLine(cx - s / 4f, cy + s * 0.7f, cx + s, cy - s * 0.6f, mStrokePaint);
            }
        }
        // The ring is drawn in every state, so an unchecked view is an empty white circle.
        canvas.drawCircle(cx, cy, radius, mStrokePaint);
    }
}
