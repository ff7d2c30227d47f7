package com.taltevo.android.modual.launchpad.navigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid whose items may cover several columns: each child's {@link LayoutParams#span} says how
 * many of the {@link #setColCount(int) columns} it takes. Items are placed left to right and wrap
 * to a new row when the next one does not fit; a row is as high as its highest item. The grid is
 * as high as all its rows (it is meant to sit inside a scrolling page), so every adapter item is a
 * child view. Taps go to the item click listener, long presses to the item long-click listener.
 */
public class SpanVariableGridView extends AdapterView<BaseAdapter> {

    /**
     * Told where each child was placed (row and first column) when the grid lays out.
     */
    public interface CalculateChildrenPosition {
        /**
         * Called only when the adapter itself implements this, once for each child at every
         * layout. rowID and col are zero-based.
         */
        void onCalculatePosition(View child, int position, int rowID, int col);
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {
        /** Columns this item covers (at least 1, at most the column count). */
        public int span = 1;
        /**
         * Worked out in onMeasure and read back in onLayout.
         */
        int row;
        int column;
        int left;
        int top;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            // A null source becomes MATCH_PARENT by WRAP_CONTENT. The span is copied only from
            // params of this type; otherwise it stays 1.
            super(source == null ? new ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT) : source);
            if (source instanceof LayoutParams) {
                span = ((LayoutParams) source).span;
            }
        }
    }

    private BaseAdapter mAdapter;
    /**
     * Data changes only mark the children stale. They are rebuilt at the next measure, not here.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            mDataChanged = true;
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            mDataChanged = true;
            requestLayout();
            invalidate();
        }
    };
    private boolean mDataChanged;

    private int mColCount = 4;
    private int mItemMargin = 0;
    private int mColumnSpacing = 0;
    private int mLineSpacing = 0;
    private int mColumnWidth;

    private final GestureDetector mGestureDetector;
    /** Position pressed when the last long press fired, or INVALID_POSITION. */
    protected int mLongPressPosition = INVALID_POSITION;
    /** Set after a long press until the finger is lifted; the children see a cancel instead. */
    protected boolean mLongPressed;

    public SpanVariableGridView(Context context) {
        this(context, null);
    }

    public SpanVariableGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpanVariableGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int position = pointToPosition((int) e.getX(), (int) e.getY());
                if (position != INVALID_POSITION && getOnItemClickListener() != null) {
                    // The child index is taken as the adapter position. This holds while the
                    // children are in adapter order, as fillChildren leaves them.
                    View child = getChildAt(position);
                    performItemClick(child, position, mAdapter.getItemId(position));
                }
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                int position = pointToPosition((int) e.getX(), (int) e.getY());
                // Without a long-click listener a long press does nothing, and the children keep
                // the gesture.
                if (position == INVALID_POSITION || getOnItemLongClickListener() == null) {
                    return;
                }
                mLongPressPosition = position;
                mLongPressed = true;
                // The children get a cancel, so pressed states clear and lifting the finger does
                // not click them.
                cancelChildrenTouch(e);
                View child = getChildAt(position);
                getOnItemLongClickListener().onItemLongClick(SpanVariableGridView.this, child, position, mAdapter.getItemId(position));
            }
        });
        mGestureDetector.setIsLongpressEnabled(true);
    }

    public void setColCount(int colCount) {
        // At least one column, which keeps the division in onMeasure from dividing by zero.
        mColCount = Math.max(1, colCount);
        requestLayout();
    }

    public int getColCount() {
        return mColCount;
    }

    /** Space kept around the whole grid, inside its padding. */
    public void setItemMargin(int itemMargin) {
        // Negative margins and spacings are clamped to 0.
        mItemMargin = Math.max(0, itemMargin);
        requestLayout();
    }

    public void setColumnSpacing(int columnSpacing) {
        mColumnSpacing = Math.max(0, columnSpacing);
        requestLayout();
    }

    public void setLineSpacing(int lineSpacing) {
        mLineSpacing = Math.max(0, lineSpacing);
        requestLayout();
    }

    @Override
    public BaseAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(BaseAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        // All children are dropped, so the new adapter is never handed the old adapter's views as
        // convert views.
        removeAllViewsInLayout();
        mDataChanged = true;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    /**
     * Selection is not supported, so this does nothing and getSelectedView returns null.
     */
    @Override
    public void setSelection(int position) {
    }

    /**
     * Makes one child per adapter item, handing the old child at that place back to the adapter to
     * reuse.
     */
    private void fillChildren() {
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        // The old children are collected before removal, because removal empties the child list.
        // Any beyond the new count are discarded.
        List<View> old = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            old.add(getChildAt(i));
        }
        removeAllViewsInLayout();
        for (int i = 0; i < count; i++) {
            View convert = i < old.size() ? old.get(i) : null;
            View child = mAdapter.getView(i, convert, this);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            LayoutParams params = lp instanceof LayoutParams ? (LayoutParams) lp : new LayoutParams(lp);
            // Added without requesting another layout, because this runs inside onMeasure.
            addViewInLayout(child, i, params, true);
        }
        mDataChanged = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are built during measure, so their count and sizes are known before the grid
        // sizes itself.
        if (mDataChanged) {
            fillChildren();
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int inner = width - getPaddingLeft() - getPaddingRight() - 2 * mItemMargin;
        // Example: width 1000, padding 20 each side, margin 10, 4 columns, spacing 12 gives inner
        // 940 and columns of (940 - 36) / 4 = 226. Pixels lost to integer division are left at the
        // right.
        mColumnWidth = Math.max(0, (inner - (mColCount - 1) * mColumnSpacing) / mColCount);

        int row = 0;
        int col = 0;
        int rowTop = getPaddingTop() + mItemMargin;
        int rowHeight = 0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // The span is clamped to 1..columns, so an oversized span takes a whole row instead of
            // never fitting.
            int span = Math.min(Math.max(1, lp.span), mColCount);
            // Example with 4 columns: spans 2 then 3 put the second item in row 1 at column 0.
            if (col + span > mColCount) {
                row++;
                col = 0;
                rowTop += rowHeight + mLineSpacing;
                rowHeight = 0;
            }
            // The width covers the spacing between its own columns. Span 2 with the numbers above
            // gives 2 * 226 + 12 = 464.
            int childWidth = span * mColumnWidth + (span - 1) * mColumnSpacing;
            // An exact height is used when one is given. WRAP_CONTENT and MATCH_PARENT measure the
            // item at its natural height.
            int heightSpec = lp.height >= 0
                    ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY), heightSpec);
            lp.row = row;
            lp.column = col;
            lp.left = getPaddingLeft() + mItemMargin + col * (mColumnWidth + mColumnSpacing);
            lp.top = rowTop;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            col += span;
        }
        // With no children the height is only the padding and two margins. resolveSize then
        // applies the parent's limit.
        int height = childCount == 0 ? 0 : rowTop + rowHeight - getPaddingTop() - mItemMargin;
        height += getPaddingTop() + getPaddingBottom() + 2 * mItemMargin;
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // Uses the positions worked out in onMeasure, so the l, t, r, b bounds are not
            // consulted.
            child.layout(lp.left, lp.top, lp.left + child.getMeasuredWidth(), lp.top + child.getMeasuredHeight());
            if (mAdapter instanceof CalculateChildrenPosition) {
                ((CalculateChildrenPosition) mAdapter).onCalculatePosition(child, i, lp.row, lp.column);
            }
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * The item under the point (in this view's coordinates), or INVALID_POSITION.
     */
    public int pointToPosition(int x, int y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Returns a child index, and invisible children are never hit.
            if (child.getVisibility() == VISIBLE && x >= child.getLeft() && x < child.getRight()
                    && y >= child.getTop() && y < child.getBottom()) {
                return i;
            }
        }
        return INVALID_POSITION;
    }

    private void cancelChildrenTouch(MotionEvent e) {
        // The cancel goes to a copy, so the caller's event is unchanged. Calling the superclass
        // skips both touch overrides, so the cancel reaches neither the gesture detector nor
        // onLongPressTouch.
        MotionEvent cancel = MotionEvent.obtain(e);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
    }

    /**
     * Every touch is watched for taps and long presses while the children still get it; after a
     * long press the rest of the gesture goes to {@link #onLongPressTouch(MotionEvent)} instead.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Each new gesture clears the previous long press.
            mLongPressed = false;
            mLongPressPosition = INVALID_POSITION;
        }
        if (mLongPressed) {
            boolean handled = onLongPressTouch(ev);
            if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                mLongPressed = false;
            }
            // Every event is claimed, so the parent keeps sending the rest of the gesture here
            // until it ends.
            return true;
        }
        mGestureDetector.onTouchEvent(ev);
        boolean handled = super.dispatchTouchEvent(ev);
        if (mLongPressed) {
            return true;
        }
        // ACTION_DOWN is always claimed even when no child takes it. Otherwise no later events
        // arrive and taps and long presses on empty space cannot be detected.
        return handled || ev.getActionMasked() == MotionEvent.ACTION_DOWN;
    }

    /**
     * The rest of a gesture after a long press; nothing here, the drag-and-drop grid moves the item.
     */
    protected boolean onLongPressTouch(MotionEvent ev) {
        // Claims the rest of the gesture without acting on it.
        return true;
    }
}
