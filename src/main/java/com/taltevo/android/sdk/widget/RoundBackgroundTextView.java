/*
 * Read-only text view that paints a rounded single-colour background behind its text. When there
 * are several lines and the last one is short, onDraw builds the background as a stepped outline.
 * It does this from a wide block over the upper lines, a narrower block under the last line, and a
 * concave corner cut with an erase mode on a separate layer. init takes the radius and colour from
 * XML attributes, and setRoundBackgroundColor updates the colour and invalidates.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RoundBackgroundTextView extends AppCompatTextView {

    private Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Every constructor calls init, which replaces this value and yields 0 when the attribute is
     * missing.
     */
    private int mBgRadius = 12;
    private RectF mRectF = new RectF();
    private int mBgColor;
    private int mLineCount;
    private Xfermode mXfermode;
    /**
     * Used to build mXfermode; DST_OUT erases existing pixels where the circle in onDraw is drawn.
     */
    private PorterDuff.Mode mProterDuffMode = PorterDuff.Mode.DST_OUT;
    private int mPaddingLeft;
    private int mPaddingRight;
    public RoundBackgroundTextView(Context context) {
        super(context);
        init(null);
    }

    public RoundBackgroundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public RoundBackgroundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        mLineCount = getLineCount();
        CharSequence text = getText();

        // Empty or null text leaves the background unpainted.
        if(text != null && text.length() != 0) {

            mBgPaint.setColor(mBgColor);
            if(mLineCount == 1) {
                //单行
                mRectF.set(0,0, getWidth(), getHeight());
                canvas.drawRoundRect(mRectF, mBgRadius, mBgRadius,mBgPaint);
            } else {
                //超过一行

                Layout layout = getLayout();

                mPaddingLeft = getPaddingLeft();
                mPaddingRight = getPaddingRight();

                float lineWidth = layout.getLineWidth(mLineCount - 1);

                if(mPaddingLeft + lineWidth + mPaddingRight + mBgRadius < getWidth() - mBgRadius) {

                    // The full height minus one line height marks where the last line's block
                    // begins.
                    int realEditTextHeight = getHeight() - getLineHeight();
                    //多行包含2行
                    //先绘制除去最后一行文字以外的部分
                    //不考虑文字延展高度，文字宽度的因素，绘制最底层背景
                    mRectF.set(0, 0, getWidth(), realEditTextHeight);
                    canvas.drawRoundRect(mRectF, mBgRadius, mBgRadius, mBgPaint);

                    //绘制左下角背景
                    canvas.drawRect(0, realEditTextHeight - mBgRadius , mBgRadius, realEditTextHeight, mBgPaint);

                    //绘制最后一行背景(如果最后一行宽度大于整体宽度减去圆角的半径。绘制圆角矩形耽搁，否则，绘制扩展圆角矩形)
                    float realLastLineWidth = mPaddingLeft + lineWidth  + mPaddingRight;
                    // This rectangle overlaps the upper block by one pixel to avoid a seam between
                    // the two fills.
                    mRectF.set(0, realEditTextHeight - 1, realLastLineWidth, getHeight());
                    canvas.drawRoundRect(mRectF, mBgRadius, mBgRadius, mBgPaint);

                    //扩展圆角矩形左上角
                    canvas.drawRect(0, realEditTextHeight - 1, mBgRadius, realEditTextHeight - 1 + mBgRadius, mBgPaint);
                    //扩展圆角矩形右上角
                    canvas.drawRect(realLastLineWidth - mBgRadius, realEditTextHeight - 1,
                            realLastLineWidth, realEditTextHeight - 1 + mBgRadius, mBgPaint);

                    //绘制凹图
                    //绘制右边长矩形
                    mRectF.set(realLastLineWidth, realEditTextHeight - 1,
                            (realLastLineWidth + mBgRadius), realEditTextHeight - 1 + mBgRadius);

                    // On a separate layer a square is filled, and then a circle centred at its
                    // bottom-right corner is erased with DST_OUT. This leaves a concave curve
                    // joining the lower block's right edge to the upper block.
                    int saveLater = canvas.saveLayer(mRectF, mBgPaint, Canvas.ALL_SAVE_FLAG);
                    canvas.drawRect(mRectF, mBgPaint);
                    mBgPaint.setXfermode(mXfermode);
                    canvas.drawCircle(realLastLineWidth + mBgRadius,
                            realEditTextHeight - 1 + mBgRadius, mBgRadius, mBgPaint);
                    // Resetting the mode keeps later draws with mBgPaint opaque fills.
                    mBgPaint.setXfermode(null);

                    canvas.restoreToCount(saveLater);

                } else {
                    // The last line is too wide, so the whole view becomes a single rounded
                    // rectangle.
                    mRectF.set(0,0, getWidth(), getHeight());
                    canvas.drawRoundRect(mRectF, mBgRadius, mBgRadius,mBgPaint);
                }
            }
        }

        // The text is drawn after the background so it stays visible.
        super.onDraw(canvas);
    }

    private void init(AttributeSet attrs) {

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.RoundBackgroundTextView);
        int radiusFormat = typedArray.getResourceId(R.styleable.RoundBackgroundTextView_backgroundRadius, 0);
        // A resource reference is looked up and truncated to int; a literal dimension is read as a
        // pixel offset with default 0.
        mBgRadius = radiusFormat > 0 ? (int)getContext().getResources().getDimension(radiusFormat) :
                typedArray.getDimensionPixelOffset(R.styleable.RoundBackgroundTextView_backgroundRadius, 0);
        int colorFormat = typedArray.getResourceId(R.styleable.RoundBackgroundTextView_backgroundColor, 0);
        // A referenced colour resource is resolved; otherwise a literal colour is read, defaulting
        // to transparent 0.
        mBgColor = colorFormat > 0 ? getContext().getResources().getColor(colorFormat) :
                typedArray.getColor(R.styleable.RoundBackgroundTextView_backgroundColor, 0);

        typedArray.recycle();

        mXfermode = new PorterDuffXfermode(mProterDuffMode);
    }

    public void setRoundBackgroundColor(int color) {
        mBgColor = color;
        invalidate();
    }
}
