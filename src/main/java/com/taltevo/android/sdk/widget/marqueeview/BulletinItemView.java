/*
 * Builds one marquee page: a vertical stack of text rows whose count and height are fixed by
 * setConfig. setConfig creates rowCount styled rows, sums their natural heights plus a 5dp gap
 * above every row after the first, and writes that total into this view's own layout height. It
 * also records how many rows will get content and hides the others. MarqueeView creates one page,
 * adds it to the flipper, configures it, and then fills the rows that are still visible.
 */
package com.taltevo.android.sdk.widget.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.sdk.widget.R;
import com.taltevo.android.utils.DensityUtils;

public class BulletinItemView extends LinearLayout {
    /**
     * Number of rows that receive content. It is the smallest of rowCount, noticeCount and the
     * notice list size, so a page never shows more rows than there are notices.
     */
    private int validCount;

    public BulletinItemView(Context context) {
        super(context);
        this.context = context;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }
    public Context context;
    private int rowCount = 1;
    private int noticeCount = 1;

    /**
     * The view must already have layout params, because its height is written into
     * getLayoutParams() below. MarqueeView calls this once per page, right after addView.
     */
    public void setConfig(int rowCount, int noticeCount, int itemSize) {
        this.rowCount = rowCount;
        this.noticeCount = noticeCount;
        int height = 0;
        for (int i = 0; i < rowCount; i++) {
            TextView textView = createTextView();
            // A spec of 0 is UNSPECIFIED with size 0, so each row measures at its natural height
            // while still empty, with no width limit.
            textView.measure(0, 0);
            int margins = i == 0 ? 0 : DensityUtils.dp2px(context, 5);
            height += (textView.getMeasuredHeight() + margins);
            LinearLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0,margins,0,0);
            addView(textView, params);
        }
        // Example: rowCount 3, noticeCount 2 and 5 notices give validCount 2, so row 2 is hidden.
        validCount = Math.min(rowCount, Math.min(noticeCount, itemSize));
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = height;
        setLayoutParams(layoutParams);
        if (rowCount > validCount) {
            hideFromPosition(validCount);
        }
    }

    /**
     * Sets GONE on the rows from start up to rowCount - 1. Indices with no child are skipped.
     */
    public void hideFromPosition(int start) {
        for (int i = start; i < rowCount; i++) {
            View childView = getChildAt(i);
            if (childView != null) {
                childView.setVisibility(GONE);
            }
        }
    }

    /**
     * Applies to every row built by setConfig, including hidden ones. Indices with no child are
     * skipped.
     */
    public void setMaxLines(int maxLines) {
        for (int i = 0; i < rowCount; i++) {
            TextView textView = (TextView) getChildAt(i);
            if (textView != null) {
                textView.setMaxLines(maxLines);
            }
        }
    }

    public int getValidCount() {
        return validCount;
    }

    //统一创建文本TextView
    public TextView createTextView() {
        // Rows are 13sp and may wrap, with 1.2x line spacing and an end ellipsis once maxLines is
        // reached. The 5dp drawable padding separates the text from the leading icon that
        // MarqueeView may set.
        TextView textView = new TextView(context);
        textView.setTextColor(ContextCompat.getColor(context, R.color.sdk_color_104));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setSingleLine(false);
        textView.setLineSpacing(0.0f, 1.2f);
        textView.setCompoundDrawablePadding(DensityUtils.dp2px(context, 5));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        return textView;
    }
}
