/*
 * Routes touches on a TextView to TouchableSpan objects and tracks one pressed span from down to
 * up. The touch point is moved into layout coordinates and turned into a character offset. The
 * first TouchableSpan at that offset receives down, up or a synthesized cancel, and moving or
 * lifting off the pressed span cancels it. A touch that hits no span while no span is pressed
 * falls through to LinkMovementMethod handling.
 */
package com.taltevo.android.sdk.widget;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class InteractiveSpanMovementMethod extends LinkMovementMethod {

    private static InteractiveSpanMovementMethod sInstance;

    private TouchableSpan pressedTouchableSpan;

    /**
     * Lazily creates one shared instance, so every TextView given it shares the single
     * pressedTouchableSpan field.
     */
    public static MovementMethod getInstance() {
        if (sInstance == null) {
            sInstance = new InteractiveSpanMovementMethod();
        }
        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();

        // Subtracting total padding and adding scroll turns view coordinates into layout
        // coordinates; for example, x 50 with left padding 10 and scrollX 0 gives 40.
        x -= widget.getTotalPaddingLeft();
        y -= widget.getTotalPaddingTop();

        x += widget.getScrollX();
        y += widget.getScrollY();

        Layout layout = widget.getLayout();
        int lineCount = layout.getLineCount();
        int currLine = layout.getLineForVertical(y);
        int topY = layout.getLineTop(0);
        int bottomY = layout.getLineBottom(lineCount - 1);
        // This is the character offset nearest x on the touched line; getSpans(off, off) then
        // returns the spans covering that offset, and only spans[0] is used when several overlap.
        int off = layout.getOffsetForHorizontal(currLine, x);

        TouchableSpan[] spans = new TouchableSpan[0];
        // Compares the adjusted y against the first line's top and last
        // line's bottom, so touches above or below the text find no span.
        if (y > topY && y < bottomY) {
            spans = buffer.getSpans(off, off, TouchableSpan.class);
        }
        if (spans.length != 0) {
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    if (pressedTouchableSpan != null) {
                        onCancelEvent(event, widget);
                    }
                    spans[0].onTouchEvent(event, widget);
                    pressedTouchableSpan = spans[0];
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // Sliding onto a different span cancels the pressed one; the move event itself
                    // is never forwarded to a span.
                    if (pressedTouchableSpan != null && pressedTouchableSpan != spans[0]) {
                        onCancelEvent(event, widget);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    if (pressedTouchableSpan != null) {
                        // A release over another span cancels instead of completing, so a span
                        // sees up only if it also saw the matching down.
                        if (spans[0] != pressedTouchableSpan) {
                            onCancelEvent(event, widget);
                        } else {
                            pressedTouchableSpan.onTouchEvent(event, widget);
                            pressedTouchableSpan = null;
                        }
                    }
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    if (pressedTouchableSpan != null) {
                        onCancelEvent(event, widget);
                    }
                    return true;
                default:
                    return true;
            }
        } else {
            // touch outside any span cancels the pressed one
            if (pressedTouchableSpan != null) {
                onCancelEvent(event, widget);
                return true;
            }
        }

        return super.onTouchEvent(widget, buffer, event);
    }

    private void onCancelEvent(MotionEvent event, TextView widget) {
        // Copies the current event so its coordinates are kept, changes only the action to cancel,
        // and clears the pressed span so later events start fresh.
        MotionEvent cancelEvent = MotionEvent.obtain(event);
        cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
        pressedTouchableSpan.onTouchEvent(cancelEvent, widget);
        pressedTouchableSpan = null;
    }
}
