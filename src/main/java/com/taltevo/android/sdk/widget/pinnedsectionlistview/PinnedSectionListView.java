package com.taltevo.android.sdk.widget.pinnedsectionlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView that keeps the section row (a row whose view type the adapter calls pinned) of the
 * topmost visible rows drawn at the top, pushed up by the next section row. Optionally an
 * IndexBarView is drawn at the right edge; indexing with it scrolls to the section and shows the
 * letter in the preview view at the centre of the list.
 */
public class PinnedSectionListView extends ListView implements IndexBarView.IIndexBarFilter {

    public interface PinnedSectionListAdapter extends ListAdapter {
        boolean isItemViewTypePinned(int viewType);
    }

    /**
     * The listener callers set. The internal listener forwards to it.
     */
    private OnScrollListener mDelegateOnScrollListener;
    private View mPinnedView;
    private int mPinnedPosition = -1;
    /**
     * Zero or negative. A negative value pushes the pinned view up as the next section row
     * arrives.
     */
    private int mTranslateY;
    private boolean mShadowVisible = true;
    /**
     * The shadow under the pinned view runs from translucent black to transparent.
     */
    private final GradientDrawable mShadowDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
            new int[]{0x33000000, 0x00000000});
    private final int mShadowHeight;

    private IndexBarView mIndexBarView;
    private View mPreviewView;
    private boolean mPreviewVisible;

    private final OnScrollListener mOnScrollListener = new OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (mDelegateOnScrollListener != null) {
                mDelegateOnScrollListener.onScrollStateChanged(view, scrollState);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (mDelegateOnScrollListener != null) {
                mDelegateOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
            // The delegate runs first, then the pinned section is recomputed for the new scroll
            // position.
            updatePinnedSection(firstVisibleItem, visibleItemCount);
        }
    };

    public PinnedSectionListView(Context context) {
        this(context, null);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mShadowHeight = (int) (6 * getResources().getDisplayMetrics().density);
        // Installs the internal listener. The override below only stores other listeners as the
        // delegate.
        super.setOnScrollListener(mOnScrollListener);
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        // Caller listeners become the delegate, so pinned-section tracking is never replaced.
        if (listener == mOnScrollListener) {
            super.setOnScrollListener(listener);
        } else {
            mDelegateOnScrollListener = listener;
        }
    }

    public void setShadowVisible(boolean visible) {
        mShadowVisible = visible;
        invalidate();
    }

    public void setIndexBarView(IndexBarView indexBarView) {
        mIndexBarView = indexBarView;
        if (indexBarView != null) {
            indexBarView.setFilter(this);
        }
        requestLayout();
    }

    public void setPreviewView(View previewView) {
        mPreviewView = previewView;
        requestLayout();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The cached pinned view came from the old adapter, so it is dropped.
        mPinnedView = null;
        mPinnedPosition = -1;
        super.setAdapter(adapter);
    }

    private PinnedSectionListAdapter pinnedAdapter() {
        ListAdapter adapter = getAdapter();
        // ListView wraps the adapter when headers or footers exist, so the wrapped adapter is
        // checked instead.
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter instanceof PinnedSectionListAdapter ? (PinnedSectionListAdapter) adapter : null;
    }

    private boolean isPinned(int position) {
        PinnedSectionListAdapter adapter = pinnedAdapter();
        if (adapter == null) {
            return false;
        }
        // List positions include headers; adapter positions do not.
        int adapterPosition = position - getHeaderViewsCount();
        if (adapterPosition < 0 || adapterPosition >= adapter.getCount()) {
            return false;
        }
        return adapter.isItemViewTypePinned(adapter.getItemViewType(adapterPosition));
    }

    private void updatePinnedSection(int firstVisibleItem, int visibleItemCount) {
        if (pinnedAdapter() == null || visibleItemCount == 0) {
            mPinnedView = null;
            mPinnedPosition = -1;
            return;
        }
        int sectionPosition = -1;
        // Walks up from the first visible row to find the section it belongs to, stopping at the
        // headers.
        for (int i = firstVisibleItem; i >= getHeaderViewsCount(); i--) {
            if (isPinned(i)) {
                sectionPosition = i;
                break;
            }
        }
        View first = getChildAt(0);
        // Nothing is pinned when no section row lies above. The same holds when the first visible
        // row is that section row and its top is still within view.
        if (sectionPosition < 0 || (sectionPosition == firstVisibleItem && first != null && first.getTop() >= getPaddingTop())) {
            mPinnedView = null;
            mPinnedPosition = -1;
            return;
        }
        // The view is rebuilt only when the section changes.
        if (sectionPosition != mPinnedPosition || mPinnedView == null) {
            createPinnedView(sectionPosition);
        }
        mTranslateY = 0;
        if (mPinnedView != null) {
            // If the next visible section row overlaps the pinned view, the pinned view shifts up
            // by the overlap. E.g. pinned height 40, no padding, next top 30 gives -10.
            for (int i = firstVisibleItem + 1; i < firstVisibleItem + visibleItemCount; i++) {
                if (isPinned(i)) {
                    View next = getChildAt(i - firstVisibleItem);
                    if (next != null) {
                        int bottom = mPinnedView.getHeight() + getPaddingTop();
                        if (next.getTop() < bottom) {
                            mTranslateY = next.getTop() - bottom;
                        }
                    }
                    // Only the first following section row matters.
                    break;
                }
            }
        }
    }

    private void createPinnedView(int position) {
        PinnedSectionListAdapter adapter = pinnedAdapter();
        if (adapter == null) {
            return;
        }
        // With no convertView this is a separate view, not one of the recycled list rows.
        View view = adapter.getView(position - getHeaderViewsCount(), null, this);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int heightSpec;
        // A positive layout height is used exactly. MATCH_PARENT, WRAP_CONTENT or no params
        // measure the height unconstrained.
        if (lp != null && lp.height > 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
        } else {
            heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        view.measure(widthSpec, heightSpec);
        // Laid out at the origin; dispatchDraw translates it into place.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        mPinnedView = view;
        mPinnedPosition = position;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mIndexBarView != null) {
            measureChild(mIndexBarView, widthMeasureSpec, heightMeasureSpec);
        }
        if (mPreviewView != null) {
            measureChild(mPreviewView, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mIndexBarView != null) {
            int width = mIndexBarView.getMeasuredWidth();
            // The bar spans the right edge, inside the top and bottom padding.
            mIndexBarView.layout(getMeasuredWidth() - width, getPaddingTop(), getMeasuredWidth(), getMeasuredHeight() - getPaddingBottom());
        }
        if (mPreviewView != null) {
            int w = mPreviewView.getMeasuredWidth();
            int h = mPreviewView.getMeasuredHeight();
            int left = (getMeasuredWidth() - w) / 2;
            // The preview is centred in the list.
            int top = (getMeasuredHeight() - h) / 2;
            mPreviewView.layout(left, top, left + w, top + h);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mPinnedView != null) {
            int save = canvas.save();
            // Drawn below the top padding and shifted by mTranslateY.
            canvas.translate(getPaddingLeft(), getPaddingTop() + mTranslateY);
            drawChild(canvas, mPinnedView, getDrawingTime());
            if (mShadowVisible) {
                mShadowDrawable.setBounds(0, mPinnedView.getHeight(), mPinnedView.getWidth(), mPinnedView.getHeight() + mShadowHeight);
                mShadowDrawable.draw(canvas);
            }
            canvas.restoreToCount(save);
        }
        if (mIndexBarView != null) {
            drawChild(canvas, mIndexBarView, getDrawingTime());
        }
        if (mPreviewView != null && mPreviewVisible) {
            drawChild(canvas, mPreviewView, getDrawingTime());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While indexing, every event goes to the bar. Otherwise only ACTION_DOWN is offered, so
        // the bar can claim a gesture that starts over it.
        if (mIndexBarView != null && (mIndexBarView.isIndexing() || ev.getActionMasked() == MotionEvent.ACTION_DOWN)) {
            if (mIndexBarView.onTouchEvent(ev)) {
                // The preview shows only while indexing.
                mPreviewVisible = mIndexBarView.isIndexing();
                invalidate();
                return true;
            }
        }
        // Releasing over the pinned area clicks that section row, but only when an item click
        // listener is set.
        if (mPinnedView != null && ev.getActionMasked() == MotionEvent.ACTION_UP
                && ev.getY() >= getPaddingTop() && ev.getY() <= getPaddingTop() + mTranslateY + mPinnedView.getHeight()) {
            PinnedSectionListAdapter adapter = pinnedAdapter();
            if (adapter != null && getOnItemClickListener() != null) {
                int adapterPosition = mPinnedPosition - getHeaderViewsCount();
                performItemClick(mPinnedView, mPinnedPosition, adapter.getItemId(adapterPosition));
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void filterList(float indexBarTop, int itemHeight, int pos, String previewContent) {
        // The text is set only when the preview is a TextView. It is then remeasured so its size
        // fits the new text.
        if (mPreviewView instanceof TextView && previewContent != null) {
            ((TextView) mPreviewView).setText(previewContent);
            mPreviewView.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
            requestLayout();
        }
        if (pos >= 0) {
            // pos is an adapter position, so the header count is added. A pos of -1 scrolls to the
            // top.
            setSelection(pos + getHeaderViewsCount());
        } else {
            setSelectionFromTop(0, 0);
        }
        invalidate();
    }
}
