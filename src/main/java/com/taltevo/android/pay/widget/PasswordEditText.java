/*
 * Draws a custom EditText as a row of fixed-size password slots, each showing a dot or the typed
 * character. The constructor reads styled attributes, caps input length at mPasswordNumber, hides
 * the cursor and adds a watcher that reports the text once every slot is filled. onDraw recomputes
 * the slot width from the current view width, then draws the border, the dividers and the dots or
 * characters in that order. All drawing goes through one shared Paint, so each drawing step sets
 * its own color and style before it draws.
 */
package com.taltevo.android.pay.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.taltevo.android.pay.OnPasswordCompleteListener;
import com.taltevo.android.sdk.pay.R;

public class PasswordEditText extends EditText {
    // 密码的数目，默认6位
    private int mPasswordNumber = 6;
    // 边框颜色
    private int mBgColor;
    // 边框线条宽度
    private int mBgSize = 1;
    // 边框圆角，为0表示矩形，否则为圆角矩形
    private int mBgCorner = 0;
    // 分割线颜色
    private int mDivisionLineColor;
    // 分割线宽度
    private int mDivisionLineSize = 1;
    // 密码点颜色
    private int mPasswordColor;
    // 密码点半径
    private int mPasswordRadius = 4;
    // 明文颜色
    private int mPlaintextColor;
    // 明文文字大小
    private int mPlaintextSize = 40;
    // 是否是明文
    private boolean isPlaintext;
    // 密码点宽度
    private int mPasswordItemWidth;

    private Paint mPaint;

    private OnPasswordCompleteListener onPasswordCompleteListener;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        //初始化画笔对象
        initPaint();
        //初始化属性
        initAttributeSet(context, attrs);
        //模式为密码模式
        setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        //关闭光标显示
        setCursorVisible(false);
        //设置输入密码的位数限定
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(mPasswordNumber)});
        //监听输入完毕
        addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // The listener fires only when the length equals mPasswordNumber, which the
                // LengthFilter makes the maximum. Any edit that leaves the text at full length
                // fires it again. With no listener set, completion is not reported.
                if (s.toString().length() == mPasswordNumber && onPasswordCompleteListener != null) {
                    onPasswordCompleteListener.onPasswordComplete(s.toString());
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });
    }

    /**
     * 初始化属性
     *
     * @param context      context
     * @param attributeSet attributeSet
     */
    private void initAttributeSet(Context context, AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.PasswordEditText);
        // getDimension returns pixels as a float, and the cast truncates it. The fallbacks for
        // divisionLineSize, bgSize and plaintextSize are raw pixel values. Only passwordRadius
        // converts its default of 4 from dp.
        mDivisionLineSize = (int) typedArray.getDimension(R.styleable.PasswordEditText_divisionLineSize, mDivisionLineSize);
        mPasswordRadius = (int) typedArray.getDimension(R.styleable.PasswordEditText_passwordRadius, dip2px(mPasswordRadius));
        mBgSize = (int) typedArray.getDimension(R.styleable.PasswordEditText_bgSize, mBgSize);
        mBgCorner = (int) typedArray.getDimension(R.styleable.PasswordEditText_bgCorner, 0);
        mPlaintextSize = (int) typedArray.getDimension(R.styleable.PasswordEditText_plaintextSize, 40);
        // The border and the dividers fall back to the same color resource, and the dots and the
        // plaintext share another.
        mBgColor = typedArray.getColor(R.styleable.PasswordEditText_bgColor, ContextCompat.getColor(context, R.color.sdk_color_106));
        mDivisionLineColor = typedArray.getColor(R.styleable.PasswordEditText_divisionLineColor, ContextCompat.getColor(context, R.color.sdk_color_106));
        mPasswordColor = typedArray.getColor(R.styleable.PasswordEditText_passwordColor, ContextCompat.getColor(context, R.color.sdk_color_104));
        mPlaintextColor = typedArray.getColor(R.styleable.PasswordEditText_plaintextColor, ContextCompat.getColor(context, R.color.sdk_color_104));
        isPlaintext = typedArray.getBoolean(R.styleable.PasswordEditText_isPlaintext, false);
        // The TypedArray is recycled only after every value has been read; reading it after
        // recycle is not allowed.
        typedArray.recycle();
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        mPaint = new Paint();
        //抗锯齿
        mPaint.setAntiAlias(true);
        //获得防抖动
        mPaint.setDither(true);
    }

    /**
     * dp转px
     *
     * @param dp dp值
     * @return px值
     */
    private int dip2px(int dp) {
        // For example, 4 dp at a density of 2.0 gives 8 px, and the int cast drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The total divider width is split off first and the remainder is shared equally among the
        // slots. For example, a width of 600 with 6 slots and 1 px dividers gives (600 - 5) / 6 =
        // 99, and the few pixels lost to truncation are left at the right edge. The border width
        // is not subtracted here.
        mPasswordItemWidth = (getWidth() - (mPasswordNumber - 1) * mDivisionLineSize) / mPasswordNumber;
        //绘制边框
        drawBg(canvas);
        //绘制分割线
        drawDivisionLine(canvas);
        //绘制密码
        drawHidePassword(canvas);
    }

    /**
     * 绘制边框
     *
     * @param canvas 画布
     */
    private void drawBg(Canvas canvas) {
        mPaint.setColor(mBgColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mBgSize);
        // Each edge is inset by mBgSize so that the stroke, which is centred on the rectangle's
        // edge, stays inside the view.
        RectF rectF = new RectF(mBgSize, mBgSize, getWidth() - mBgSize, getHeight() - mBgSize);
        if (mBgCorner == 0) {
            canvas.drawRect(rectF, mPaint);
        } else {
            canvas.drawRoundRect(rectF, mBgCorner, mBgCorner, mPaint);
        }
    }

    /**
     * 绘制密码点/明文
     *
     * @param canvas 画布
     */
    private void drawHidePassword(Canvas canvas) {
        //输入了几个密码
        int inputLength = getText().length();
        if (isPlaintext) {
            //绘制框
            RectF rectF = new RectF(mBgSize, mBgSize, getWidth() - mBgSize, getHeight() - mBgSize);
            //绘制明文
            mPaint.setColor(mPlaintextColor);
            mPaint.setTextSize(mPlaintextSize);
            mPaint.setStyle(Paint.Style.FILL);
            //设置取中间位置
            mPaint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
            //计算绘制基线 fontMetrics.bottom：是当前行文字最底部到基线的距离 fontMetrics.top：是当前行文字最顶部到基线的距离
            int baseY = (int) (rectF.centerY() - fontMetrics.top / 2 - fontMetrics.bottom / 2);
            for (int i = 0; i < inputLength; i++) {
                String ch = String.valueOf(getText().toString().charAt(i));
                //边框加分割线加密码左右中点
                int startX = (i * mDivisionLineSize) + (i * mPasswordItemWidth) + (mPasswordItemWidth / 2) + mBgSize;
                canvas.drawText(ch, startX, baseY, mPaint);
            }
        } else {
            mPaint.setColor(mPasswordColor);
            mPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < inputLength; i++) {
                //边框加分割线加密码左右中点
                int startX = (i * mDivisionLineSize) + (i * mPasswordItemWidth) + (mPasswordItemWidth / 2) + mBgSize;
                // Dots use the same slot centre as the plaintext and sit at half the view height,
                // using integer division.
                canvas.drawCircle(startX, getHeight() / 2, mPasswordRadius, mPaint);
            }
        }
    }

    /**
     * 绘制分割线
     *
     * @param canvas 画布
     */
    private void drawDivisionLine(Canvas canvas) {
        mPaint.setStrokeWidth(mDivisionLineSize);
        mPaint.setColor(mDivisionLineColor);
        for (int i = 0; i < mPasswordNumber - 1; i++) {
            // Each divider is placed after i + 1 full slots and dividers, offset by the border.
            // The first one lands at 99 + 1 + 1 = 101 when the slot width is 99.
            int startX = ((i + 1) * mPasswordItemWidth) + ((i + 1) * mDivisionLineSize) + mBgSize;
            // The line runs between the inner edges of the border. Its stroke width was set just
            // above, and the color that drawBg set is replaced here.
            canvas.drawLine(startX, mBgSize, startX, getHeight() - mBgSize, mPaint);
        }
    }

    /**
     * 设置明文
     *
     * @param isPlaintext 是否明文
     */
    public void setPlaintext(boolean isPlaintext) {
        // This only stores the flag, and the new mode shows at the next onDraw.
        this.isPlaintext = isPlaintext;
    }

    /**
     * 设置监听
     *
     * @param onPasswordCompleteListener 回调
     */
    public void setOnPasswordCompleteListener(OnPasswordCompleteListener onPasswordCompleteListener) {
        // Passing null stops completion from being reported.
        this.onPasswordCompleteListener = onPasswordCompleteListener;
    }
}
