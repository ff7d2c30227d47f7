package com.taltevo.android.oa.salary.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;

/**
 * Builds a styled text piece by piece: each setter styles the piece appended last, e.g.
 * new SpanUtils().append("a").append("b").setForegroundColor(red).create() colours only "b". A
 * clickable piece needs its TextView to use android.text.method.LinkMovementMethod.
 */
public class SpanUtils {

    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
    /**
     * Bounds of the piece appended last, which the setters style.
     */
    private int mStart;
    private int mEnd;

    public SpanUtils append(CharSequence text) {
        mStart = mBuilder.length();
        // A null text appends nothing. Start and end are then equal, so the setters skip it.
        mBuilder.append(text == null ? "" : text);
        mEnd = mBuilder.length();
        return this;
    }

    /** Starts a new line. */
    public SpanUtils appendLine() {
        // The line break becomes the last piece, so a setter right after this styles only the
        // break.
        return append(System.lineSeparator());
    }

    /** Appends the text and a line break; the text is the piece the next setter styles. */
    public SpanUtils appendLine(CharSequence text) {
        append(text);
        // Saved and restored so the break is not the styled piece. For example, appendLine("ab")
        // on an empty builder keeps the piece at 0 to 2, and the break sits at 2.
        int start = mStart;
        int end = mEnd;
        mBuilder.append(System.lineSeparator());
        mStart = start;
        mEnd = end;
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        // An empty piece gets no span.
        if (mEnd > mStart) {
            // Exclusive at both ends, so text appended later does not take this span.
            mBuilder.setSpan(new ForegroundColorSpan(color), mStart, mEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public SpanUtils setClickSpan(ClickableSpan clickSpan) {
        if (clickSpan != null && mEnd > mStart) {
            mBuilder.setSpan(clickSpan, mStart, mEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public SpannableStringBuilder create() {
        // Returns the builder itself, not a copy. Further appends change the returned text.
        return mBuilder;
    }
}
