package com.taltevo.android.sdk.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * A clickable span that shows a pressed colour while touched (driven by
 * InteractiveSpanMovementMethod) and calls onClick when the touch ends on it.
 */
public abstract class TouchableSpan extends ClickableSpan {

    private boolean mPressed;
    private final int mNormalTextColor;
    private final int mPressedTextColor;
    private final int mPressedBackgroundColor;
    private final boolean mUnderline;

    public TouchableSpan(int normalTextColor, int pressedTextColor, int pressedBackgroundColor) {
        this(normalTextColor, pressedTextColor, pressedBackgroundColor, false);
    }

    public TouchableSpan(int normalTextColor, int pressedTextColor, int pressedBackgroundColor, boolean underline) {
        mNormalTextColor = normalTextColor;
        mPressedTextColor = pressedTextColor;
        mPressedBackgroundColor = pressedBackgroundColor;
        mUnderline = underline;
    }

    public void setPressed(boolean pressed) {
        mPressed = pressed;
    }

    public boolean isPressed() {
        return mPressed;
    }

    /**
     * Down presses the span, up releases it and clicks, cancel only releases it.
     */
    public boolean onTouchEvent(MotionEvent event, TextView widget) {
        // getAction is not masked, so actions from extra pointers fall to default and only
        // repaint.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                break;
            case MotionEvent.ACTION_UP:
                // Clicks only while still pressed, so an UP after a CANCEL does not click.
                if (mPressed) {
                    setPressed(false);
                    onClick(widget);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                break;
            default:
                break;
        }
        // Repaint so updateDrawState picks up the pressed colours. Returning true reports every
        // event as handled.
        widget.invalidate();
        return true;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(mPressed ? mPressedTextColor : mNormalTextColor);
        // 0 is a fully transparent background when the span is not pressed.
        ds.bgColor = mPressed ? mPressedBackgroundColor : 0;
        ds.setUnderlineText(mUnderline);
    }

    @Override
    public abstract void onClick(View widget);
}
