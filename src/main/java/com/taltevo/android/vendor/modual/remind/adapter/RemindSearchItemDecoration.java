/*
 * Draws date headers over a reminder search list whose rows are grouped by the day timestamp that
 * the adapter returns from getGroupDate. getItemOffsets reserves a band of decorationHeight pixels
 * above the first row of each group. onDrawOver paints a filled band and the date text into that
 * space, and keeps the top visible group's header pinned until the next group pushes it up.
 * getItemOffsets also sets up both paints and decorationHeight on its first call, so drawing
 * depends on layout having asked for offsets first.
 */
package com.taltevo.android.vendor.modual.remind.adapter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.LunarCalendar;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.DensityUtils;

import java.util.Date;

public class RemindSearchItemDecoration extends RecyclerView.ItemDecoration {

    private RemindSearchAdapter adapter;
    private Paint textPaint = new Paint();
    private Paint bgPaint = new Paint();

    /**
     * Set to false by the first getItemOffsets call, which is the only place the paints and
     * decorationHeight get configured.
     */
    private boolean isFirst = true;
    private int decorationHeight;
    private Rect bgRect = new Rect();

    /**
     * Color resource ids, resolved against the RecyclerView's context at paint time.
     */
    private int bgColor = R.color.sdk_color_002;
    private int textColor = R.color.sdk_color_008;
    private int textTodayColor = R.color.sdk_text_color_theme;

    public RemindSearchItemDecoration(RemindSearchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // -1 means no group has been seen yet, so the first visible child always gets a header
        // unless its own group date is -1.
        long lastGroup = -1;
        int childCount = parent.getChildCount();
        int left = parent.getLeft();
        int right = parent.getRight();
        int itemCount = state.getItemCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(view);
            // Children at or beyond the state's item count have no group to look up and are
            // skipped.
            if (position >= itemCount) {
                continue;
            }
            long group = adapter.getGroupDate(position);
            if (group != lastGroup) {
                int viewBottom = view.getBottom();
                // The header sits 7dp above its row but never higher than decorationHeight from
                // the list top, which pins it at the top while its group scrolls under it.
                int titleTop = Math.max(decorationHeight, view.getTop() - DensityUtils.dp2px(parent.getContext(), 7));
                if (position < itemCount - 1) {
                    long nextGroupTitle = adapter.getGroupDate(position + 1);
                    // When this row is the last of its group and its bottom has risen above the
                    // pinned line, the header follows the row bottom so the next header pushes it
                    // off; e.g. with a 75px band and a bottom at 60, the band spans -15 to 60.
                    if (group != nextGroupTitle && viewBottom < titleTop) {
                        titleTop = viewBottom;
                    }
                }
                bgRect.set(left, titleTop - decorationHeight, right, titleTop);
                c.drawRect(bgRect, bgPaint);

                //绘制文字，位于垂直居中，水平居左
                Paint.FontMetrics paintFontMetrics = textPaint.getFontMetrics();
                float top = paintFontMetrics.top;
                float bottom = paintFontMetrics.bottom;
                // Centers the text vertically: with centerY 100, top -12 and bottom 3 the baseline
                // is 100 + 6 - 1.5 = 104.5, truncated to 104.
                int baseLine = (int) (bgRect.centerY() - top / 2 - bottom / 2);

                //是否是今天日期
                boolean isNow = DateUtils.isSameDay(System.currentTimeMillis(), group);
                //绘制带背景的提示日期
                if (isNow) {
                    // Bold and color are reset in both branches because the same paint is reused
                    // for every header in the pass.
                    textPaint.setFakeBoldText(true);
                    textPaint.setColor(ContextCompat.getColor(parent.getContext(), textTodayColor));
                    textPaint.setTextAlign(Paint.Align.RIGHT);
                    // The today label is right-aligned 12dp from the band's right edge and sits
                    // alongside the date drawn on the left.
                    c.drawText("今天", bgRect.right - StaticUtils.dpToPixel(12), baseLine, textPaint);
                } else {
                    textPaint.setFakeBoldText(false);
                    textPaint.setColor(ContextCompat.getColor(parent.getContext(), textColor));
                }
                // Alignment returns to left after the right-aligned label, so the date starts 16dp
                // from the band's left edge.
                textPaint.setTextAlign(Paint.Align.LEFT);
                int x = bgRect.left + StaticUtils.dpToPixel(16);
                c.drawText(getLunarDate(group), x, baseLine, textPaint);
            }
            lastGroup = group;
        }
    }

    /**
     * Builds the header text from a solar date in one of two DateUtils formats, chosen by whether
     * it falls in the current year, followed by a space and the lunar date from LunarCalendar.
     */
    private String getLunarDate(long date) {
        Date solar = new Date(date);
        Date current = new Date();
        LunarCalendar calendar = LunarCalendar.solar2Lunar(solar);
        StringBuilder builder = new StringBuilder();
        if (DateUtils.isSameYear(current, solar)) {
            builder.append(DateUtils.changeDate2StringCN2(solar));
        } else {
            builder.append(DateUtils.changeDate2StringCN3(solar));
        }
        builder.append(" ").append(calendar.getLunar(true));
        return builder.toString();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The paints need a Context, which the decoration only receives through these callbacks,
        // so they are set up lazily once here.
        if (isFirst) {
            isFirst = false;
            bgPaint.setAntiAlias(true);
            bgPaint.setStyle(Paint.Style.FILL);
            bgPaint.setColor(ContextCompat.getColor(parent.getContext(), bgColor));

            textPaint.setColor(ContextCompat.getColor(parent.getContext(), textColor));
            textPaint.setAntiAlias(true);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setTextSize(DensityUtils.sp2px(parent.getContext(), 12));

            decorationHeight = StaticUtils.dpToPixel(25);
        }

        int position = parent.getChildAdapterPosition(view);
        if (position >= state.getItemCount()) {
            return;
        }
        //获取上一条
        long lastTime = position == 0 ? -1 : adapter.getGroupDate(position - 1);
        //获取当前条
        long currentTime = adapter.getGroupDate(position);
        if (lastTime != currentTime) {
            outRect.set(0, decorationHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }
}
