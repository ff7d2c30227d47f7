/*
 * Groups RecyclerView rows by the deadline type the adapter reports for each position, and draws a
 * header for each group. getItemOffsets leaves a gap above the first row of every run of equal
 * types. onDrawOver paints a background, an icon and a title into that gap, pins the header to the
 * top of the list, and lets the next group push it up as it scrolls. The paints and the header
 * height are set up lazily on the first getItemOffsets call, and onDrawOver relies on them because
 * RecyclerView lays out items before it draws decorations.
 */
package com.taltevo.android.vendor.modual.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.vendor.modual.task.adapter.BaseTaskManageAdapter;
import com.taltevo.rest.generaltask.GeneralTaskDeadlineType;

import java.util.Map;

public class TaskItemDecoration extends RecyclerView.ItemDecoration {

    private Paint iconPaint = new Paint();
    private Paint textPaint = new Paint();
    private Paint bgPaint = new Paint();
    private Paint dividerPaint = new Paint();

    /**
     * Height of the title band: the text's font box plus 8dp, computed once from textPaint.
     */
    private int decorationHeight;
    /**
     * Font-metric top (negative, above the baseline) and bottom of the title text, used to center
     * it in the band.
     */
    private float textTop;
    private float textBottom;
    private boolean isFirst = true;

    private Rect bgRect = new Rect();
    private Rect decorationRect = new Rect();
    private Rect iconRect = new Rect();
    private Rect dividerRect = new Rect();

    private BaseTaskManageAdapter mAdapter;
    /**
     * Per-type counts keyed by the deadline type's code; when null, titles show no count.
     */
    private Map<Byte, Long> mGroupResult;

    public TaskItemDecoration(BaseTaskManageAdapter adapter, Map<Byte, Long> groupResult) {
        super();
        this.mAdapter = adapter;
        mGroupResult = groupResult;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Runs once per decoration instance, during the first layout pass, before any onDrawOver
        // needs these values.
        if (isFirst) {
            isFirst = false;
            iconPaint.setAntiAlias(true);
            iconPaint.setStyle(Paint.Style.FILL);

            bgPaint.setAntiAlias(true);
            bgPaint.setStyle(Paint.Style.FILL);
            bgPaint.setColor(ContextCompat.getColor(parent.getContext(), R.color.activity_bg));

            dividerPaint.setAntiAlias(true);
            dividerPaint.setStyle(Paint.Style.FILL);
            dividerPaint.setColor(Color.parseColor("#14000000"));

            textPaint.setColor(ContextCompat.getColor(parent.getContext(), R.color.sdk_color_008));
            textPaint.setAntiAlias(true);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setTextSize(DensityUtils.sp2px(parent.getContext(), 13));

            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            textTop = metrics.top;
            textBottom = metrics.bottom;
            // For example, a top of -40 and a bottom of 10 give a 50px font box, so the band is
            // 50px plus 8dp.
            decorationHeight = (int) (textBottom - textTop) + StaticUtils.dpToPixel(8);
        }

        int position = parent.getChildAdapterPosition(view);
        // The final adapter position gets no offset and no header; every other row compares its
        // type with the row above it.
        if (position < state.getItemCount() - 1) {
            GeneralTaskDeadlineType topType = null;
            GeneralTaskDeadlineType bottomType;
            // Position 0 has no row above, so topType stays null and the first row gets a gap
            // whenever its own type is non-null.
            if (position != 0) {
                topType = mAdapter.getDeadlineType(position - 1);
            }

            bottomType = mAdapter.getDeadlineType(position);

            //如果相邻两个item不是同一类型的，则设置上方形成空白
            if (bottomType != topType) {
                // The gap is decorationHeight plus 11dp, while the background covers
                // decorationHeight plus 5dp, so 6dp at the top of the gap stay unpainted.
                outRect.set(0, decorationHeight + StaticUtils.dpToPixel(11), 0, 0);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);

        int count = state.getItemCount();
        int childCount = parent.getChildCount();
        int left = parent.getLeft() + StaticUtils.dpToPixel(14);
        int right = parent.getRight() - StaticUtils.dpToPixel(14);


        // Reset on every frame; it holds the type whose header was drawn last, so only the first
        // visible child of each run draws one.
        GeneralTaskDeadlineType currentDeadlineType = null;
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(view);

            if (position < count - 1) {
                GeneralTaskDeadlineType deadlineType = mAdapter.getDeadlineType(position);
                if (deadlineType == currentDeadlineType) {
                    continue;
                }

                // Rows with a null type draw nothing and leave currentDeadlineType unchanged.
                if (deadlineType != null) {
                    // Cache the current characteristic
                    currentDeadlineType = deadlineType;

                    int bottom = view.getBottom();
                    // The header's bottom sits at the row's top but never above decorationHeight
                    // plus 5dp, which keeps it pinned once the row scrolls past the top.
                    int textYCoord = Math.max(decorationHeight + StaticUtils.dpToPixel(5), view.getTop());

                    //如果下一个view的类型与当前不同且当前view底部已高于标题位置，则将textYCoord设置成bottom
                    //是为了实现标题被下一组顶出的悬停效果
                    if (position < count - 2) {
                        // Limited to positions below count - 2 so that position + 1 is still a row
                        // that can carry a header.
                        GeneralTaskDeadlineType nextDeadine = mAdapter.getDeadlineType(position + 1);
                        if (nextDeadine != currentDeadlineType && bottom < textYCoord) {
                            textYCoord = bottom;
                        }
                    }


                    // The background runs from decorationHeight plus 5dp above textYCoord down to
                    // textYCoord, the text band ends 8dp above textYCoord, and the icon is a 12dp
                    // square centered on that band.
                    bgRect.set(parent.getLeft(), textYCoord - decorationHeight - StaticUtils.dpToPixel(5), parent.getRight(), textYCoord);
                    decorationRect.set(left, textYCoord - decorationHeight, right, textYCoord - StaticUtils.dpToPixel(8));
                    iconRect.set(decorationRect.left, (decorationRect.bottom + decorationRect.top) / 2 - StaticUtils.dpToPixel(6), decorationRect.left + StaticUtils.dpToPixel(12), (decorationRect.bottom + decorationRect.top) / 2 + StaticUtils.dpToPixel(6));

                    canvas.drawRect(bgRect, bgPaint);
                    // A new bitmap is decoded on every draw and scaled into iconRect, since the
                    // source rect is null.
                    canvas.drawBitmap(decodeResource(TaltevoApp.getContext(), TaskConstants.getTaskDeadlineGroupIcon(currentDeadlineType)), null, iconRect, iconPaint);

                    StringBuilder text = new StringBuilder(TaskConstants.getTaskDeadlineGroupTitle(currentDeadlineType));
                    if (mGroupResult != null && mGroupResult.get(currentDeadlineType.getCode()) != null) {
                        text.append("·");
                        text.append(mGroupResult.get(currentDeadlineType.getCode()));
                    }

                    // Shifting by half of top plus bottom centers the font box on the band: center
                    // 100, top -40 and bottom 10 give a baseline of 115.
                    int titleY = (int) (decorationRect.centerY() - textTop / 2 - textBottom / 2);
                    int titleX = iconRect.right + StaticUtils.dpToPixel(4);
                    canvas.drawText(text.toString(), titleX, titleY, textPaint);

                    // The 1px divider appears only while the header is pinned over the row rather
                    // than sitting in its gap.
                    if (textYCoord > view.getTop()) {
                        dividerRect.set(parent.getLeft(), textYCoord - 1, parent.getRight(), textYCoord);
                        canvas.drawRect(dividerRect, dividerPaint);
                    }
                }
            }
        }
    }

    private Bitmap decodeResource(Context context, @DrawableRes int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId, null);
    }
}
