package com.taltevo.android.sdk.widget.pinnedsectionlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical bar of section letters drawn by its list at the list's right edge. Touching or
 * dragging over a letter makes the bar "indexing" and tells the IIndexBarFilter (normally the
 * list) the list position of that section and its letter, to scroll there and show a preview.
 */
public class IndexBarView extends View {

    public interface IIndexBarFilter {
        /**
         * indexBarTop is the bar's top in list coordinates. pos is the adapter position of the
         * section, or -1 when the letter has none.
         */
        void filterList(float indexBarTop, int itemHeight, int pos, String previewContent);
    }

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> mSections = new ArrayList<>();
    private final List<Integer> mPositions = new ArrayList<>();
    private IIndexBarFilter mFilter;
    private boolean mIndexing;
    /**
     * -1 means no letter has been reported in this gesture yet, so the first one always gets
     * reported.
     */
    private int mLastIndex = -1;

    public IndexBarView(Context context) {
        this(context, null);
    }

    public IndexBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextPaint.setColor(Color.parseColor("#666666"));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // The text is 11sp, so it follows the user's font scale.
        mTextPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * The letters and, for each, the list position of its section.
     */
    public void setData(IIndexBarFilter filter, List<String> sections, List<Integer> positions) {
        mFilter = filter;
        mSections.clear();
        mPositions.clear();
        // Both lists are copied and paired by index. A letter with no matching position reports
        // -1.
        if (sections != null) {
            mSections.addAll(sections);
        }
        if (positions != null) {
            mPositions.addAll(positions);
        }
        requestLayout();
        invalidate();
    }

    public void setFilter(IIndexBarFilter filter) {
        mFilter = filter;
    }

    public void setTextColor(int color) {
        mTextPaint.setColor(color);
        invalidate();
    }

    public boolean isIndexing() {
        return mIndexing;
    }

    private float itemHeight() {
        // Each letter gets an equal share of the bar height. With no letters this returns 0, and
        // then drawing and touches do nothing.
        return mSections.isEmpty() ? 0 : (float) getHeight() / mSections.size();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The bar asks for 24dp of width and takes whatever height the parent offers.
        int width = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        if (itemHeight <= 0) {
            return;
        }
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float cx = getWidth() / 2f;
        for (int i = 0; i < mSections.size(); i++) {
            float cy = itemHeight * i + itemHeight / 2f;
            canvas.drawText(mSections.get(i), cx, cy - (fm.ascent + fm.descent) / 2f, mTextPaint);
        }
    }

    /**
     * The list forwards touches in list coordinates; only those over the bar start indexing.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // getLeft and getTop are in the parent's coordinates, which match the list
                // coordinates the list forwards.
                if (!contains(event.getX(), event.getY())) {
                    return false;
                }
                mIndexing = true;
                // The reset makes the first letter of a new gesture report even if it matches the
                // last gesture's letter.
                mLastIndex = -1;
                filterListItem(event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mIndexing) {
                    filterListItem(event.getY());
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIndexing) {
                    mIndexing = false;
                    mLastIndex = -1;
                    return true;
                }
                return false;
            default:
                // Other actions, such as extra pointers, are consumed only while indexing.
                return mIndexing;
        }
    }

    private boolean contains(float x, float y) {
        return x >= getLeft() && x <= getRight() && y >= getTop() && y <= getBottom();
    }

    private void filterListItem(float y) {
        float itemHeight = itemHeight();
        if (itemHeight <= 0 || mFilter == null) {
            return;
        }
        // E.g. height 260 with 26 letters gives 10px each, so y - top = 95 gives index 9. A drag
        // past either end is clamped to the first or last letter.
        int index = (int) ((y - getTop()) / itemHeight);
        index = Math.max(0, Math.min(mSections.size() - 1, index));
        // Reports only when the letter under the finger changes.
        if (index == mLastIndex) {
            return;
        }
        mLastIndex = index;
        int position = index < mPositions.size() ? mPositions.get(index) : -1;
        mFilter.filterList(getTop(), (int) itemHeight, position, mSections.get(index));
    }
}
