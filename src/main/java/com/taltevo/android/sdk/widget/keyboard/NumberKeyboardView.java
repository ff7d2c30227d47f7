/*
 * Draws a number keyboard on top of the framework KeyboardView rendering: after the default
 * drawing, onDraw repaints each key of the current keyboard. Keys whose label is contained in
 * HIDE_NUMBER get a filled rounded rectangle and a medium label. Keys with no label or a negative
 * first code get the state-aware modifier drawable, a centred icon and a large label, and the
 * remaining keys keep the default look. Each custom key rectangle is shifted 8dp below the key's
 * own bounds. Sizes, colours and the drawable are loaded once in init from resources.
 */
package com.taltevo.android.sdk.widget.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.taltevo.android.sdk.widget.R;

import java.util.List;

/**
 * 数字键盘
 */
public class NumberKeyboardView extends KeyboardView {
    //标签包含在其中的按键以圆角背景单独绘制
    private static final String HIDE_NUMBER = "IO";
    private float mMediumSize;
    private int mLargeSize;
    private int mNumberKeyType;
    private int mDp8;
    private int mDp4;
    private int mColor106;
    private int mColor003;
    private int mColor142;
    /**
     * Rect and paints are reused for every key on each draw instead of being created per key.
     */
    private RectF mRectF;
    private Paint mTextPaint;
    private Paint mBgPaint;
    private Drawable keyModifierDrawable;

    public NumberKeyboardView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NumberKeyboardView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setNumberKeyType(int numberKeyType) {
        this.mNumberKeyType = numberKeyType;
    }

    public void setNumberKeyType(int numberKeyType, boolean isToUpdate) {
        this.mNumberKeyType = numberKeyType;
    }

    private void init() {
        mBgPaint = new Paint();
        mTextPaint = new Paint();
        mRectF = new RectF();

        mMediumSize = getResources().getDimensionPixelSize(R.dimen.text_size_medium);
        mLargeSize = getResources().getDimensionPixelSize(R.dimen.sdk_text_size_large);

        mColor106 = getResources().getColor(R.color.sdk_color_106);
        mColor003 = getResources().getColor(R.color.sdk_color_003);
        mColor142 = getResources().getColor(R.color.sdk_color_142);

        mDp8 = dip2px(getContext(), 8);
        mDp4 = dip2px(getContext(), 4);

        keyModifierDrawable = getResources().getDrawable(R.drawable.selector_shape_key_modifier);

    }

    @Override
    public void onDraw(Canvas canvas) {
        // Default key drawing runs first, and the custom shapes below are painted over it.
        super.onDraw(canvas);
        Keyboard keyboard = getKeyboard();
        if (keyboard == null) {
            return;
        }

        List<Keyboard.Key> keyList = keyboard.getKeys();

        if (null == keyList || keyList.size() <= 0) {
            return;
        }

        for (Keyboard.Key k : keyList) {
            onDrawNumberHide(k, canvas);
        }
    }

    public void onDrawNumberHide(Keyboard.Key key, Canvas canvas) {
        // The rect is the key bounds moved down by mDp8; both custom branches centre their content
        // on it.
        mRectF.set(key.x, key.y + mDp8, key.x + key.width, key.y + key.height + mDp8);
        // contains is a substring test, so the labels "I", "O" and "IO" all match; empty labels
        // are excluded first because "" would match any string.
        if (!TextUtils.isEmpty(key.label) && HIDE_NUMBER.contains(key.label)) {
            mBgPaint.setColor(mColor003);
            canvas.drawRoundRect(mRectF, mDp4, mDp4, mBgPaint);
            if (key.label != null) {
                // 自定义字体大小
                mTextPaint.setTextSize(mMediumSize);
                // 自定义字体类型
                mTextPaint.setTypeface(Typeface.DEFAULT);
                // 打开抗锯齿，增加字符在屏幕的显示效果
                mTextPaint.setAntiAlias(true);
                // 自定义字体颜色
                mTextPaint.setColor(mColor106);
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                // The baseline is centerY plus 6dp, which sits the text roughly centred vertically
                // instead of above the centre.
                canvas.drawText(key.label.toString(), mRectF.centerX(), mRectF.centerY() + dip2px(getContext(), 6), mTextPaint);

            }
        } else if (key.label == null || key.codes.length > 0 && key.codes[0] < 0) {
            // The branch condition reads as label == null || (codes non-empty && codes[0] < 0), so
            // keys with negative codes get this style even when labelled. The key's current state
            // lets the selector show its pressed look while the key is held.
            int[] states = key.getCurrentDrawableState();
            keyModifierDrawable.setState(states);
            keyModifierDrawable.setBounds(key.x, key.y + mDp8, key.x + key.width, key.y + key.height + mDp8);
            keyModifierDrawable.draw(canvas);
            if (key.icon != null) {
                // The icon keeps its intrinsic size and is centred in the rect; a 48px-wide icon
                // spans centerX - 24 to centerX + 24.
                final double halfWidth = (key.icon.getIntrinsicWidth() * 0.5);
                final double halfHeight = (key.icon.getIntrinsicHeight() * 0.5);

                key.icon.setBounds((int) (mRectF.centerX() - halfWidth), (int) (mRectF.centerY() - halfHeight),
                        (int) (mRectF.centerX() + halfWidth), (int) (mRectF.centerY() + halfHeight));
                key.icon.draw(canvas);
            }

            if (key.label != null) {
                // 自定义字体大小
                mTextPaint.setTextSize(mLargeSize);
                // 自定义字体类型
                mTextPaint.setTypeface(Typeface.DEFAULT);
                // 打开抗锯齿，增加字符在屏幕的显示效果
                mTextPaint.setAntiAlias(true);
                // 自定义字体颜色
                mTextPaint.setColor(mColor142);
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(key.label.toString(), mRectF.centerX(), mRectF.centerY() + dip2px(getContext(), 6), mTextPaint);
            }
        }

    }



    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        int visibility = this.getVisibility();
        // Only a visible view is hidden; an INVISIBLE one is left as it is.
        if (visibility == View.VISIBLE) {
            this.setVisibility(View.GONE);
        }
    }

    /**
     * 显示键盘
     */
    public void showKeyboard() {
        int visibility = this.getVisibility();
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            this.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 判断是否显示键盘
     */
    public boolean isShow() {
        return this.getVisibility() == View.VISIBLE;
    }


    /**
     * Rounds to the nearest pixel: 8dp at density 2.75 is 22.0, plus 0.5 gives 22.5, truncated to
     * 22.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
