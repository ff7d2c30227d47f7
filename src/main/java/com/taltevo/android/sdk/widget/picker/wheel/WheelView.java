package com.taltevo.android.sdk.widget.picker.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical wheel picker: a RecyclerView of blank cells (WheelViewAdapter) that snaps one item
 * into the centre band, with the item texts drawn over it. The centred item is the current item;
 * when scrolling stops on a new item, OnItemSelectedListener.onItemSelected is called.
 */
public class WheelView extends FrameLayout {

    /**
     * The texts shown by a WheelView.
     */
    public abstract static class WheelAdapter {
        /**
         * Set by WheelView.setAdapter and cleared when the adapter is replaced. While it is null,
         * notifyDataSetChanged does nothing.
         */
        WheelView wheelView;

        public abstract int getItemCount();

        protected abstract String getItem(int position);

        public final void notifyDataSetChanged() {
            if (wheelView != null) {
                wheelView.onDataChanged();
            }
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    /**
     * Rows shown above and below the centre band, so the wheel is 2 * 2 + 1 = 5 rows tall.
     */
    private static final int HALF_VISIBLE_COUNT = 2;

    private final int itemSize;
    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final WheelViewAdapter wheelAdapter;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int currentItem;
    private OnItemSelectedListener onItemSelectedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        itemSize = dp(40);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        textPaint.setColor(Color.parseColor("#999999"));
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        selectedPaint.setColor(Color.parseColor("#333333"));
        dividerPaint.setColor(Color.parseColor("#E5E5E5"));
        // The divider is half a dp wide but never under 1px. At density 1, dp(1) / 2f = 0.5 gives
        // 1; at density 3 it gives 1.5.
        dividerPaint.setStrokeWidth(Math.max(1, dp(1) / 2f));

        recyclerView = new RecyclerView(context);
        // Turns off the edge glow, since the texts are drawn by this view and not by the cells.
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // dispatchDraw places item i at HALF_VISIBLE_COUNT + i rows down the scroll range. The
        // count passed here must match the one used there.
        wheelAdapter = new WheelViewAdapter(RecyclerView.VERTICAL, itemSize, HALF_VISIBLE_COUNT);
        recyclerView.setAdapter(wheelAdapter);
        // When a fling ends, the snap helper settles the nearest cell into the centre.
        new LinearSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // The texts are drawn in dispatchDraw, not by the cells, so every scroll step
                // needs a redraw.
                invalidate();
            }

            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                // A selection is reported only once scrolling stops. Items passed during a fling
                // are never reported.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int position = centredPosition();
                    // The listener fires only when the centred item differs from currentItem.
                    if (position != currentItem) {
                        currentItem = position;
                        if (onItemSelectedListener != null) {
                            onItemSelectedListener.onItemSelected(currentItem);
                        }
                    }
                    invalidate();
                }
            }
        });
        // The RecyclerView is exactly five rows tall, e.g. 5 * dp(40).
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemSize * (HALF_VISIBLE_COUNT * 2 + 1)));
    }

    private int dp(float value) {
        // Rounds to the nearest pixel, e.g. 1dp at density 1.5 gives (int) 2.0 = 2.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * With no WheelAdapter set, the wheel counts as having no items.
     */
    private int dataCount() {
        return wheelAdapter.adapter == null ? 0 : wheelAdapter.adapter.getItemCount();
    }

    private int centredPosition() {
        int count = dataCount();
        if (count == 0) {
            return 0;
        }
        // The scroll offset is converted to whole rows, rounded, then clamped to [0, count - 1].
        // E.g. offset 70 with itemSize 40 gives 1.75, which rounds to 2.
        int position = Math.round(recyclerView.computeVerticalScrollOffset() / (float) itemSize);
        return Math.max(0, Math.min(count - 1, position));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is always five rows plus padding, whatever height the parent offers.
        int height = itemSize * (HALF_VISIBLE_COUNT * 2 + 1) + getPaddingTop() + getPaddingBottom();
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    public void setAdapter(WheelAdapter adapter) {
        // Detaches the old adapter so its notifyDataSetChanged no longer reaches this wheel.
        if (wheelAdapter.adapter != null) {
            wheelAdapter.adapter.wheelView = null;
        }
        wheelAdapter.adapter = adapter;
        if (adapter != null) {
            adapter.wheelView = this;
        }
        onDataChanged();
    }

    public WheelAdapter getAdapter() {
        return wheelAdapter.adapter;
    }

    /**
     * Reached from WheelAdapter.notifyDataSetChanged as well as from setAdapter.
     */
    void onDataChanged() {
        wheelAdapter.notifyDataSetChanged();
        int count = dataCount();
        // If the list shrank, currentItem is pulled back into range; an empty list gives 0. The
        // listener is not called for this change.
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        layoutManager.scrollToPositionWithOffset(currentItem, 0);
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /**
     * Moves the wheel to index (kept within the items) without calling the listener.
     */
    public void setCurrentItem(int index) {
        int count = dataCount();
        // Out-of-range indexes are clamped, and with no items the index becomes 0.
        currentItem = count == 0 ? 0 : Math.max(0, Math.min(count - 1, index));
        recyclerView.stopScroll();
        layoutManager.scrollToPositionWithOffset(currentItem, 0);
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int top = recyclerView.getTop();
        float centreX = getWidth() / 2f;
        // The centre band starts HALF_VISIBLE_COUNT rows below the RecyclerView top, e.g. 2 * 40dp
        // = 80dp.
        float bandTop = top + itemSize * HALF_VISIBLE_COUNT;
        canvas.drawLine(0, bandTop, getWidth(), bandTop, dividerPaint);
        canvas.drawLine(0, bandTop + itemSize, getWidth(), bandTop + itemSize, dividerPaint);
        int count = dataCount();
        if (count == 0) {
            return;
        }
        int offset = recyclerView.computeVerticalScrollOffset();
        int centred = centredPosition();
        for (int i = 0; i < count; i++) {
            // E.g. for i = 3, itemSize 40 and offset 40, cellTop = top + (2 + 3) * 40 - 40 = top +
            // 160.
            float cellTop = top + (HALF_VISIBLE_COUNT + i) * itemSize - offset;
            // Skips rows lying wholly outside the RecyclerView.
            if (cellTop + itemSize < top || cellTop > top + recyclerView.getHeight()) {
                continue;
            }
            Paint paint = i == centred ? selectedPaint : textPaint;
            Paint.FontMetrics fm = paint.getFontMetrics();
            // ascent is negative and descent positive, so subtracting half their sum centres the
            // glyphs on the row middle.
            float baseline = cellTop + itemSize / 2f - (fm.ascent + fm.descent) / 2f;
            String text = wheelAdapter.getItemString(i);
            // A null item text is drawn as an empty string.
            canvas.drawText(text == null ? "" : text, centreX, baseline, paint);
        }
    }
}
