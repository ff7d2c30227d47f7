/*
 * Editable text field that paints its own rounded background in one colour behind the text. onDraw
 * picks a shape from the line count and the width of the last line. It draws either one rounded
 * rectangle or a stepped shape, where a short last line gets its own narrower block joined to the
 * rows above by a concave corner. init reads the radius and colour from XML attributes and creates
 * the erase mode used for that corner, and setRoundBackgroundColor changes the colour and redraws.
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

import androidx.appcompat.widget.AppCompatEditText;

public class RoundBackgroundEditText extends AppCompatEditText {

    private Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * init overwrites this value in every constructor and falls back to 0 when the attribute is
     * absent.
     */
    private int mBgRadius = 12;
    private RectF mRectF = new RectF();
    private int mBgColor;
    private int mLineCount;
    private Xfermode mXfermode;
    /**
     * DST_OUT removes the destination wherever the source is drawn; onDraw uses it to cut a
     * quarter circle out of a filled square.
     */
    private PorterDuff.Mode mProterDuffMode = PorterDuff.Mode.DST_OUT;
    private int mPaddingLeft;
    private int mPaddingRight;


    public RoundBackgroundEditText(Context context) {
        super(context);
        init(null);
    }

    public RoundBackgroundEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public RoundBackgroundEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }


    @Override
    protected void onDraw(Canvas canvas) {

        mLineCount = getLineCount();
        CharSequence text = getText();

        // With no text, nothing is painted behind it, so an empty field shows only what the
        // superclass draws.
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

                    // This is the height of the block above the last line: the full view height
                    // minus one line height, so it assumes the last line sits at the bottom.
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
                    // The last-line block starts one pixel above the upper block's bottom, so the
                    // two fills overlap instead of meeting on an edge. In the example above it is
                    // 120 wide.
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

                    // The square to the right of the step is drawn on its own layer. A circle
                    // centred on the square's bottom-right corner is then drawn with DST_OUT,
                    // which erases a quarter circle and leaves a concave fillet. In the example
                    // the square spans x 120 to 132.
                    int saveLater = canvas.saveLayer(mRectF, mBgPaint, Canvas.ALL_SAVE_FLAG);
                    canvas.drawRect(mRectF, mBgPaint);
                    mBgPaint.setXfermode(mXfermode);
                    canvas.drawCircle(realLastLineWidth + mBgRadius,
                            realEditTextHeight - 1 + mBgRadius, mBgRadius, mBgPaint);
                    // The erase mode is cleared before the layer is restored, so later fills with
                    // this paint draw normally.
                    mBgPaint.setXfermode(null);

                    canvas.restoreToCount(saveLater);

                } else {
                    // When the last line is too wide for the step, the whole view gets one rounded
                    // rectangle.
                    mRectF.set(0,0, getWidth(), getHeight());
                    canvas.drawRoundRect(mRectF, mBgRadius, mBgRadius,mBgPaint);
                }
            }
        }

        // The background is painted first so the text drawn by the superclass lands on top of it.
        super.onDraw(canvas);
    }

    private void init(AttributeSet attrs) {

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.RoundBackgroundTextView);
        int radiusFormat = typedArray.getResourceId(R.styleable.RoundBackgroundTextView_backgroundRadius, 0);
        // A radius given as a resource reference is resolved with getDimension and truncated to
        // int. Otherwise the value is read directly as a pixel offset, or 0 if the attribute is
        // absent.
        mBgRadius = radiusFormat > 0 ? (int)getContext().getResources().getDimension(radiusFormat) :
                typedArray.getDimensionPixelOffset(R.styleable.RoundBackgroundTextView_backgroundRadius, 0);
        int colorFormat = typedArray.getResourceId(R.styleable.RoundBackgroundTextView_backgroundColor, 0);
        // The colour follows the same pattern: a referenced colour resource is resolved, otherwise
        // a literal colour is read. The default is 0, which is fully transparent.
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
