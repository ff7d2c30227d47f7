package com.taltevo.android.user.account.widget;

import android.content.Context;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * A check box whose text may hold links (the user agreement): a tap on a link opens the link and
 * leaves the check state alone, a tap elsewhere toggles the box.
 */
public class LinkCheckBox extends AppCompatCheckBox {

    private boolean mLinkHit;

    public LinkCheckBox(Context context) {
        super(context);
    }

    public LinkCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinkCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Whether the gesture is a link tap is decided once, at ACTION_DOWN. Moving off the
            // link later does not hand the gesture back to the check box.
            mLinkHit = CustomLinkMovementMethod.findLink(this, event) != null;
        }
        if (mLinkHit && getText() instanceof Spannable) {
            // Link touches go only to the movement method. super never sees them, so the check
            // state stays unchanged.
            boolean handled = CustomLinkMovementMethod.getInstance().onTouchEvent(this, (Spannable) getText(), event);
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                // Reset at the end of the gesture; the next DOWN decides again.
                mLinkHit = false;
            }
            return handled;
        }
        // A touch outside any link reaches the check box, which toggles on the tap.
        return super.onTouchEvent(event);
    }

    /**
     * Movement method that runs a tapped {@link ClickableSpan} and otherwise lets the touch pass
     * (returns false), so the text view's own click handling still works outside the links.
     */
    public static class CustomLinkMovementMethod extends LinkMovementMethod {

        private static CustomLinkMovementMethod sInstance;

        /**
         * One shared instance, which holds no state of its own.
         */
        public static MovementMethod getInstance() {
            if (sInstance == null) {
                sInstance = new CustomLinkMovementMethod();
            }
            return sInstance;
        }

        static ClickableSpan findLink(TextView widget, MotionEvent event) {
            CharSequence text = widget.getText();
            Layout layout = widget.getLayout();
            if (!(text instanceof Spannable) || layout == null) {
                return null;
            }
            // Converts the touch point to layout coordinates by removing the padding and adding
            // the scroll.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            int line = layout.getLineForVertical(y);
            // A tap in the blank part of a line, left or right of the text, finds no link.
            // getOffsetForHorizontal alone would snap it to the nearest character.
            if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
                return null;
            }
            int offset = layout.getOffsetForHorizontal(line, x);
            ClickableSpan[] links = ((Spannable) text).getSpans(offset, offset, ClickableSpan.class);
            // Where links overlap, the first span returned wins.
            return links.length > 0 ? links[0] : null;
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            int action = event.getAction();
            // Only DOWN and UP are handled; every other action returns false.
            if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
                return false;
            }
            ClickableSpan link = findLink(widget, event);
            if (link == null) {
                Selection.removeSelection(buffer);
                return false;
            }
            if (action == MotionEvent.ACTION_UP) {
                // The link runs on UP, and only if the touch is still over it then. DOWN just
                // highlights the link by selecting its text.
                link.onClick(widget);
            } else {
                Selection.setSelection(buffer, buffer.getSpanStart(link), buffer.getSpanEnd(link));
            }
            return true;
        }
    }
}
