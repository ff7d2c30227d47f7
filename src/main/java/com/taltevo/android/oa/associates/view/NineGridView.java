package com.taltevo.android.oa.associates.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out up to nine pictures in rows of three (four pictures as two by two), each child at the
 * size its adapter gave it, with a small gap. Children are kept and handed back to the adapter as
 * convert views.
 */
public class NineGridView extends ViewGroup {

    /**
     * Adapters with more items show only the first nine.
     */
    private static final int MAX = 9;
    private final int mGap;
    private NineGridAdapter<?> mAdapter;
    private final List<View> mCache = new ArrayList<>();
    private OnItemClickListener mListener;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A 4 dp gap, e.g. 12 px at density 3.
        mGap = (int) (4 * getResources().getDisplayMetrics().density);
    }

    /**
     * Child i gets the view cached at i as its convert view. The cache only grows, so views beyond
     * the current count are kept for later calls.
     */
    public void setAdapter(NineGridAdapter<?> adapter) {
        mAdapter = adapter;
        int count = adapter == null ? 0 : Math.min(MAX, adapter.getCount());
        for (int i = 0; i < count; i++) {
            View convert = i < mCache.size() ? mCache.get(i) : null;
            View child = adapter.getView(i, convert);
            if (convert == null) {
                mCache.add(child);
            } else if (child != convert) {
                mCache.set(i, child);
            }
            final int position = i;
            // The listener is set again on every call so the position matches the current index.
            // mListener is read at click time, so it may be set after setAdapter.
            child.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            });
            // A child already in its slot is left in place, sparing a remove and add.
            if (i < getChildCount()) {
                if (getChildAt(i) != child) {
                    removeViewAt(i);
                    addView(child, i, child.getLayoutParams());
                }
            } else {
                addView(child, child.getLayoutParams());
            }
        }
        // Children past count leave the layout but stay in mCache.
        if (getChildCount() > count) {
            removeViews(count, getChildCount() - count);
        }
        setVisibility(count == 0 ? GONE : VISIBLE);
        requestLayout();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    private int columns() {
        // Four pictures go two by two; every other count uses three columns.
        return getChildCount() == 4 ? 2 : 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        int width = 0;
        int height = 0;
        int columns = columns();
        int rowWidth = 0;
        int rowHeight = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            // Each child is measured exactly at its layout params size. Negative values such as
            // MATCH_PARENT or WRAP_CONTENT become 0, so the adapter must set fixed sizes.
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, lp.width), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, lp.height), MeasureSpec.EXACTLY));
            // A gap comes before every child but the first of a row. A row closes at its last
            // column or at the last child.
            rowWidth += child.getMeasuredWidth() + (i % columns > 0 ? mGap : 0);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            if (i % columns == columns - 1 || i == count - 1) {
                width = Math.max(width, rowWidth);
                // Gaps go only between rows. Example: two rows 100 high with a 12 px gap give 212.
                height += rowHeight + (height > 0 ? mGap : 0);
                rowWidth = 0;
                rowHeight = 0;
            }
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int columns = columns();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Uses the same column arithmetic as onMeasure, so positions agree with the measured
            // size.
            if (i > 0 && i % columns == 0) {
                x = 0;
                y += rowHeight + mGap;
                rowHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + mGap;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }

    public interface NineGridAdapter<T> {
        int getCount();

        T getItem(int index);

        View getView(int position, View convertView);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
