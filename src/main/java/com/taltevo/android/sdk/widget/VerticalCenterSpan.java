/*
 * Replaces a run of text with the same characters drawn at a fixed pixel size and centred
 * vertically on the line, so the run lines up with the middle of its line rather than its
 * baseline.
 */
package com.taltevo.android.sdk.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

public class VerticalCenterSpan extends ReplacementSpan {
    private float fontSizePx;

    public VerticalCenterSpan(float fontSizePx) {
        this.fontSizePx = fontSizePx;
    }

    /**
     * Width is measured at fontSizePx; fm is left untouched, so line height comes from the
     * surrounding text.
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        CharSequence charSequence = text.subSequence(start, end);

        TextPaint textPaint = getCustomTextPaint(paint);

        return (int) textPaint.measureText(charSequence.toString());
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        CharSequence charSequence = text.subSequence(start, end);

        TextPaint textPaint = getCustomTextPaint(paint);

        Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
        // Shifts the baseline by text centre minus line centre, in integer maths: y 40, ascent
        // -20, descent 5, top 10, bottom 50 gives 65 / 2 = 32 against 30, so the text is drawn at
        // 38.
        canvas.drawText(charSequence.toString(), x, y - ((y + fontMetricsInt.descent + y + fontMetricsInt.ascent) / 2 - (bottom + top) / 2), textPaint);
    }

    private TextPaint getCustomTextPaint(Paint srcPaint) {
        // A copy, so the caller's paint keeps its own size.
        TextPaint textPaint = new TextPaint(srcPaint);

        textPaint.setTextSize(fontSizePx);

        return textPaint;
    }
}
