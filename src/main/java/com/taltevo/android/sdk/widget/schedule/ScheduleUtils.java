package com.taltevo.android.sdk.widget.schedule;

import android.graphics.Paint;

/**
 * Helpers of ScheduleView: the key of a cell in the event map and the fitting of header texts.
 */
public class ScheduleUtils {

    private static final String ELLIPSIS = "…";

    private ScheduleUtils() {
    }

    /**
     * The key of the cell at row (index row) and column, e.g. "3_1"; IScheduleLoader.onOriginLoader
     * keys its events the same way.
     */
    public static String generateKey(int row, int column) {
        return row + "_" + column;
    }

    /**
     * text cut at the end (with an ellipsis) so that it is at most width wide in paint; line breaks
     * become spaces.
     */
    public static String dynamicTextByWidth(String text, float width, Paint paint) {
        // A null text becomes "", so callers can draw the result without a null check.
        if (text == null) {
            return "";
        }
        // Line breaks become spaces so the text is measured and cut as a single line.
        String single = text.replace('\n', ' ');
        if (paint.measureText(single) <= width) {
            return single;
        }
        float ellipsisWidth = paint.measureText(ELLIPSIS);
        // Room for the ellipsis is kept; when even the ellipsis is wider than width, 0 chars fit
        // and only the ellipsis is returned, still wider than width.
        int count = paint.breakText(single, true, Math.max(0, width - ellipsisWidth), null);
        return single.substring(0, Math.max(0, count)) + ELLIPSIS;
    }
}
