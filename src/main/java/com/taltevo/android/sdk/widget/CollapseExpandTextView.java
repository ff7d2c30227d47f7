package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that shows a long text collapsed to MAX_COLLAPSED_LINES lines with an "展开" link,
 * and the whole text with a "收起" link once expanded. initWidth gives the width the text is laid
 * out in (the view may not be measured yet when the text is set).
 */
public class CollapseExpandTextView extends AppCompatTextView {

    private static final int MAX_COLLAPSED_LINES = 3;
    private static final String EXPAND_TEXT = "展开";
    private static final String COLLAPSE_TEXT = "收起";
    private static final String ELLIPSIS = "… ";

    private int mWidth;
    private CharSequence mOriginalText;
    private boolean mExpanded;

    public CollapseExpandTextView(Context context) {
        super(context);
    }

    public CollapseExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CollapseExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Width in px, padding included. When it is 0 or less the measured width is used, and that is
     * 0 before layout.
     */
    public void initWidth(int width) {
        mWidth = width;
    }

    /**
     * Every new text starts collapsed.
     */
    public void setOriginalText(CharSequence text) {
        mOriginalText = text;
        mExpanded = false;
        updateText();
    }

    private int layoutWidth() {
        int width = mWidth > 0 ? mWidth : getWidth();
        return width - getPaddingLeft() - getPaddingRight();
    }

    private void updateText() {
        if (TextUtils.isEmpty(mOriginalText)) {
            setText("");
            return;
        }
        int width = layoutWidth();
        // With no width known yet, the whole text is shown without a link.
        if (width <= 0) {
            setText(mOriginalText);
            return;
        }
        TextPaint paint = getPaint();
        // Laid out with the view's own paint and spacing so the line count matches what the view
        // will draw.
        StaticLayout layout = new StaticLayout(mOriginalText, paint, width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        if (layout.getLineCount() <= MAX_COLLAPSED_LINES) {
            // Short text needs no link, so the link movement method is removed as well.
            setMovementMethod(null);
            setText(mOriginalText);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (mExpanded) {
            builder.append(mOriginalText).append(' ');
            appendLink(builder, COLLAPSE_TEXT);
        } else {
            // End of the third line, the last line kept when collapsed.
            int lineEnd = layout.getLineEnd(MAX_COLLAPSED_LINES - 1);
            float suffixWidth = paint.measureText(ELLIPSIS + EXPAND_TEXT);
            int end = lineEnd;
            // Drops chars from the end of the third line until it plus "… 展开" fits the width.
            // Stops at the line start, so at worst that line holds only the suffix.
            while (end > layout.getLineStart(MAX_COLLAPSED_LINES - 1)
                    && paint.measureText(mOriginalText, layout.getLineStart(MAX_COLLAPSED_LINES - 1), end) + suffixWidth > width) {
                end--;
            }
            CharSequence head = mOriginalText.subSequence(0, end);
            // A trailing newline would push the ellipsis and link onto a fourth line.
            if (head.length() > 0 && head.charAt(head.length() - 1) == '\n') {
                head = head.subSequence(0, head.length() - 1);
            }
            builder.append(head).append(ELLIPSIS);
            appendLink(builder, EXPAND_TEXT);
        }
        // Without this movement method the ClickableSpan gets no taps; the transparent highlight
        // hides the tap background.
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
        setText(builder);
    }

    private void appendLink(SpannableStringBuilder builder, String text) {
        int start = builder.length();
        builder.append(text);
        // The span covers only the link word; EXCLUSIVE_EXCLUSIVE keeps text appended later
        // outside it.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Flips the state and rebuilds from mOriginalText with the same layout rules.
                mExpanded = !mExpanded;
                updateText();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#2E7CF6"));
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
