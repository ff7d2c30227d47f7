/*
 * Models one text item on an image: its content, its color and color mode, a frame rectangle, and
 * gesture state such as scroll, rotation, scale, image scale and the down event. Each of these is
 * kept as a plain field. onClick opens an edit dialog that is created once and then reused. When
 * the dialog returns a result, the text, color and color mode are copied into this instance and
 * the registered Callback is told. setCallback must therefore be called before an edit finishes,
 * because onText calls mCallback directly.
 */
package com.taltevo.android.sdk.image.core;

import android.content.Context;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.taltevo.android.sdk.image.IMGTextEditDialog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class IMGText {

    public static final int COLOR_MODE_TEXT = 0;
    public static final int COLOR_MODE_BACKGROUND = 1;
    /**
     * The dialog is built on the first onClick, using that call's context, and every later click
     * reuses it.
     */
    private IMGTextEditDialog mDialog;

    /**
     * This annotation is kept only in source, so it carries nothing at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ColorMode {
    }

    private String text;
    @ColorMode
    private int colorMode;
    /**
     * The default is opaque black in ARGB, but both constructors overwrite it.
     */
    private int color = 0xff000000;

    // frame
    private RectF rectF = new RectF();

    // gesture
    private float mScrollX;
    private float mScrollY;
    private float mRotationInFrame;
    /**
     * The scale starts at 1, which means unscaled. mImageScale stays 0 until it is set.
     */
    private float mScale = 1;
    private float mImageScale;
    private MotionEvent mDownEvent;

    /**
     * With this two-argument constructor the color mode defaults to COLOR_MODE_BACKGROUND.
     */
    public IMGText(String text, int color) {
        this.colorMode = COLOR_MODE_BACKGROUND;
        this.text = text;
        this.color = color;
    }

    public IMGText(String text, int color, int colorMode) {
        this.text = text;
        this.color = color;
        this.colorMode = colorMode;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColorMode() {
        return colorMode;
    }

    public void setColorMode(int colorMode) {
        this.colorMode = colorMode;
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(text);
    }

    /**
     * Checking isEmpty first makes a null text return 0 instead of throwing.
     */
    public int length() {
        return isEmpty() ? 0 : text.length();
    }

    /**
     * This returns the live rectangle, so changes the caller makes to it move this item's frame.
     */
    public RectF getRectF() {
        return rectF;
    }

    /**
     * This stores the caller's rectangle object itself, not a copy.
     */
    public void setRectF(RectF rectF) {
        this.rectF = rectF;
    }

    public float getScrollX() {
        return mScrollX;
    }

    public void setScrollX(float scrollX) {
        this.mScrollX = scrollX;
    }

    public float getScrollY() {
        return mScrollY;
    }

    public void setScrollY(float scrollY) {
        this.mScrollY = scrollY;
    }

    public float getRotationInFrame() {
        return mRotationInFrame;
    }

    public void setRotationInFrame(float rotationInFrame) {
        this.mRotationInFrame = rotationInFrame;
    }

    public float getImageScale() {
        return mImageScale;
    }

    public void setImageScale(float imageScale) {
        this.mImageScale = imageScale;
    }

    public float getScale() {
        return mScale;
    }

    public void setScale(float scale) {
        this.mScale = scale;
    }

    public MotionEvent getDownEvent() {
        return mDownEvent;
    }

    public void setDownEvent(MotionEvent downEvent) {
        this.mDownEvent = downEvent;
    }

    public void onClick(final Context context) {
        // The dialog is given this instance, so it opens with the current text and color.
        IMGTextEditDialog dialog = getDialog(context);
        dialog.setText(this);
        dialog.setCallback(new IMGTextEditDialog.Callback() {
            @Override
            public void onText(IMGText text) {
                // The fields are copied in, not the object swapped, so anything holding this
                // IMGText sees the edit.
                IMGText.this.text = text.text;
                IMGText.this.color = text.color;
                IMGText.this.colorMode = text.colorMode;

                mCallback.onText(IMGText.this);
            }
        });

        dialog.show();
    }

    private IMGTextEditDialog getDialog(Context context) {
        if (mDialog == null) {
            mDialog = new IMGTextEditDialog(context, null);
        }
        return mDialog;
    }

    public interface Callback {
        void onText(IMGText text);
    }

    private Callback mCallback;

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    public String toString() {
        // colorMode and all frame and gesture state are left out of this string.
        return "IMGText{" +
                "text='" + text + '\'' +
                ", color=" + color +
                '}';
    }
}
