package com.taltevo.android.sdk.widget.smartTable.data.style;

import android.graphics.Paint;

/**
 * Text size, colour and alignment of a part of a table; fillPaint applies them to a paint.
 */
public class FontStyle {

    private int textSize;
    private int textColor;
    private Paint.Align align = Paint.Align.CENTER;

    public FontStyle(int textSize, int textColor) {
        this.textSize = textSize;
        this.textColor = textColor;
    }

    public int getTextSize() { return textSize; }
    public FontStyle setTextSize(int textSize) { this.textSize = textSize; return this; }
    public int getTextColor() { return textColor; }
    public FontStyle setTextColor(int textColor) { this.textColor = textColor; return this; }
    public Paint.Align getAlign() { return align; }
    public FontStyle setAlign(Paint.Align align) { this.align = align; return this; }

    /**
     * Overwrites size, colour, alignment and fill style every time, so a shared paint can be
     * refilled per cell. Other paint settings are left as they were.
     */
    public void fillPaint(Paint paint) {
        paint.setColor(textColor);
        paint.setTextAlign(align);
        paint.setTextSize(textSize);
        paint.setStyle(Paint.Style.FILL);
    }
}
