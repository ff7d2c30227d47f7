package com.taltevo.android.sdk.widget.smartTable.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;

/**
 * Text and rectangle helpers for drawing tables.
 */
public class DrawUtils {

    private DrawUtils() {
    }

    public static int getTextHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Rounded up, so a 13.2 px line gets 14 px.
        return (int) Math.ceil(fm.descent - fm.ascent);
    }

    /**
     * The x to draw text between startX and endX with the paint's alignment.
     */
    public static float getTextCenterX(int startX, int endX, Paint paint) {
        switch (paint.getTextAlign()) {
            case LEFT:
                return startX;
            case RIGHT:
                return endX;
            default:
                // CENTER uses the midpoint. For example, 10 and 50 give 30.
                return (startX + endX) / 2f;
        }
    }

    /**
     * The baseline that centres text vertically on centerY.
     */
    public static float getTextCenterY(int centerY, Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // ascent is negative, so the baseline lands below the centre. With ascent -20 and descent
        // 6, the baseline is centerY + 7.
        return centerY - (fm.ascent + fm.descent) / 2f;
    }

    /**
     * Whether the rectangle (left, top, right, bottom) overlaps rect.
     */
    public static boolean isMixRect(Rect rect, int left, int top, int right, int bottom) {
        // The comparisons are strict, so rectangles that only share an edge do not count as
        // overlapping.
        return rect.left < right && left < rect.right && rect.top < bottom && top < rect.bottom;
    }

    public static void drawSingleText(Canvas c, Paint paint, Rect rect, String text) {
        if (text == null) {
            return;
        }
        c.drawText(text, getTextCenterX(rect.left, rect.right, paint), getTextCenterY(rect.centerY(), paint), paint);
    }

    /**
     * Draws text on one line, cut with an ellipsis when wider than rect.
     */
    public static void drawSingleTextEllipsize(Canvas c, Paint paint, Rect rect, String text) {
        if (text == null) {
            return;
        }
        // TextUtils.ellipsize needs a TextPaint. A plain Paint is copied rather than changed.
        TextPaint textPaint = paint instanceof TextPaint ? (TextPaint) paint : new TextPaint(paint);
        // A negative width is clamped to 0 before ellipsizing.
        CharSequence shown = TextUtils.ellipsize(text, textPaint, Math.max(0, rect.width()), TextUtils.TruncateAt.END);
        drawSingleText(c, paint, rect, shown.toString());
    }
}
