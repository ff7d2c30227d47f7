/*
 * Extends ListView with pinned section headers and an optional side index bar. On each scroll it
 * asks a BaseSectionsAdapter which sections are visible, builds one header view per section and
 * stores its vertical offset in the view's tag. dispatchDraw then paints those headers over the
 * rows and fades any header pushed above the top. Header views move between headers and
 * headersCache, so each scroll reuses earlier views. When an index bar is set and visible, it gets
 * touch events first, a centred preview is shown while it is touched, and filterList moves the
 * list to the position it reports.
 */
package com.taltevo.android.sdk.widget.lettersectionslistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.sdk.widget.pinnedsectionlistview.IndexBarView;
import com.taltevo.android.utils.DensityUtils;

import java.util.ArrayList;

/**
 * 实现仿IOS设置面板效果
 */
public class LetterSectionsListView extends ListView implements AbsListView.OnScrollListener, IndexBarView.IIndexBarFilter {

    /**
     * Null when the adapter is not a BaseSectionsAdapter, which turns off all header work.
     */
    private BaseSectionsAdapter mAdapter;

    /**
     * Headers drawn by the next dispatchDraw, each with an Integer tag holding its y offset.
     */
    private ArrayList<View> headers = new ArrayList<>();

    /**
     * Views from the previous scroll pass, taken from the front for reuse.
     */
    private ArrayList<View> headersCache = new ArrayList<>();

    /**
     * -1 here and in currentVisible forces the next onScroll to recompute the section range.
     */
    private int currentFirst = -1;  //第一个可见item的position

    private int currentVisible = -1;  //可见item的项数

    /**
     * Any data change clears the cached range, since section sizes may have changed.
     */
    private final DataSetObserver mSectionsObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            currentFirst = -1;
            currentVisible = -1;
        }

        @Override
        public void onInvalidated() {
            currentFirst = -1;
            currentVisible = -1;
        }
    };

    private View mIndexBarView;   // IndexBar扩展视图

    private View mPreviewTextView;  // 预览视图

    private int mIndexBarViewWidth; // IndexBar的宽度

    private int mIndexBarViewHeight; // IndexBar的高度

    private int mPreviewTextViewWidth; // 预览视图的宽度

    private int mPreviewTextViewHeight; // 预览视图的高度

    /**
     * startSection and sectionsCount persist between scroll passes and are reused while the range
     * is unchanged.
     */
    private int startSection;  //可见第一个item对应的section

    private int sectionsCount;  // 可见范围内section的数量

    private AbsListView.OnScrollListener mOnScrollListener;

    private boolean mIndexBarVisibility = false;  //IndexBar显示控制

    private boolean mPreviewVisibility = false;   //预览textview显示控制

    private Context mContext;

    public LetterSectionsListView(Context context) {
        super(context);
        mContext = context;
        // The list is its own scroll listener; the overridden setOnScrollListener below only
        // stores the caller's listener, so this super call is what keeps scroll events coming
        // here.
        super.setOnScrollListener(this);
    }

    public LetterSectionsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        super.setOnScrollListener(this);
    }

    public LetterSectionsListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        super.setOnScrollListener(this);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {

        // Setting the same adapter again keeps headers and observer registration unchanged.
        if (mAdapter == adapter) {
            return;
        }

        // Headers of the old adapter are dropped rather than recycled, because the new adapter may
        // build different views.
        headers.clear();
        headersCache.clear();
        currentFirst = -1;
        currentVisible = -1;
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mSectionsObserver);
        }

        // Any other adapter is still shown, only without pinned headers.
        if (adapter instanceof BaseSectionsAdapter) {

            mAdapter = (BaseSectionsAdapter) adapter;
            mAdapter.registerDataSetObserver(mSectionsObserver);

        } else {

            mAdapter = null;
        }
        super.setAdapter(adapter);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // The caller's listener is notified before the adapter check, so it gets events even
        // without sections.
        if (mOnScrollListener != null) {

            mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }

        if (mAdapter == null) {

            return;
        }

        // All current headers return to the cache first; the loop below takes them back in order.
        headersCache.addAll(headers);
        headers.clear();

        // With an empty adapter, headers stays empty and nothing is drawn.
        if (mAdapter.getCount() == 0) {

            return;
        }

        // The visible section range is recomputed when the first item or the visible count
        // changes, or after the adapter or its data changes; otherwise startSection and
        // sectionsCount from the last pass are used again.
        if (currentFirst != firstVisibleItem || currentVisible != visibleItemCount) {

            currentFirst = firstVisibleItem;

            currentVisible = visibleItemCount;

            sectionsCount = 1;

            //当前可见Item第一个对应的section
            startSection = mAdapter.getSectionForPosition(firstVisibleItem);

            //获取可见item对应的所有section的数量
            int p = firstVisibleItem + mAdapter.getCountForSection(startSection) - mAdapter.getPositionInSectionForPosition(firstVisibleItem);
            // p starts at the first position of the next section: the first visible position plus
            // the rows left in the start section. Example with sections of 4 and 5 rows, first
            // visible 2 and 6 visible: p = 2 + 4 - 2 = 4; 4 < 8, so p becomes 9 and sectionsCount
            // 2; 9 < 8 fails and the loop stops.
            while (p < firstVisibleItem + visibleItemCount) {
                // Once p passes the adapter's last position there is no further section to count.
                if (p < mAdapter.getCount()) {
                    p += mAdapter.getCountForSection(startSection + sectionsCount);
                    sectionsCount++;
                } else {
                    // cannot find next section position, so we break
                    break;
                }
            }
        }

        int curPosition = firstVisibleItem;  //当前可见第一个item
        for (int section = startSection; section < startSection + sectionsCount; section++) {

            View header = null;

            if (!headersCache.isEmpty()) {

                header = headersCache.get(0);
                headersCache.remove(0);
            }

            // Builds the header for this section, reusing a cached view when one is available.
            header = getSectionHeaderView(section, header);
            headers.add(header);

            int sectionViewCount = mAdapter.getCountForSection(section);
            if (section == startSection) { // 第一个section
                //当前可见的item在第一个section，需要排除之前的项
                int sectionPosition = mAdapter.getPositionInSectionForPosition(curPosition);
                // A position equal to the section count offsets the header by minus its height,
                // fully above the top, and dispatchDraw then gives it alpha 0.
                if (sectionPosition == sectionViewCount) {
                    header.setTag(-header.getHeight());
                } else if (sectionPosition == sectionViewCount - 1) {
                    // On the section's last row the header follows that row's top once it goes
                    // negative, so the header appears to be pushed up.
                    int headerViewTop = 0;
                    // Index 0 is the first visible row; when it is absent the header is moved
                    // 100dp up.
                    View childAt = getChildAt(curPosition - firstVisibleItem);
                    if (childAt != null) {
                        headerViewTop = childAt.getTop();
                    } else {
                        headerViewTop = -DensityUtils.dp2px(mContext, 100);
                    }

                    //该section最后一项开始移出顶部时，header随之上移
                    if (headerViewTop < 0) {
                        header.setTag(headerViewTop);
                    } else {
                        header.setTag(0);
                    }
                } else {
                    header.setTag(0);
                }
                // Only rows from the first visible one onward count, so curPosition lands on the
                // next section's start; e.g. 4 rows with first visible at index 2 leaves 2, and 2
                // + 2 = 4.
                sectionViewCount = sectionViewCount - mAdapter.getPositionInSectionForPosition(firstVisibleItem);

            } else { // 非第一个section,header都置顶显示
                // Later headers sit at the top of their section's first row on screen; a missing
                // child moves the header 100dp up.
                View childAt = getChildAt(curPosition - firstVisibleItem);
                if (childAt != null) {
                    header.setTag(childAt.getTop());
                } else {
                    header.setTag(-DensityUtils.dp2px(mContext, 100));

                }
            }

            curPosition += sectionViewCount; //更新position的值，用来获取下一个section的item的第一个值
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        if (mOnScrollListener != null) {

            mOnScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    private View getSectionHeaderView(int section, View oldView) {

        // Only new views get a forced layout here; recycled views are laid out again only when
        // they request it.
        boolean shouldLayout = oldView == null;
        View view = mAdapter.getSectionHeaderView(section, oldView, this);
        if (shouldLayout) {
            ensurePinnedHeaderLayout(view, false);
        }

        return view;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (mAdapter == null || headers.isEmpty()) {
            return;
        }

        // The width changed, so every header is remeasured against the new width.
        for (View header : headers) {
            ensurePinnedHeaderLayout(header, true);
        }
    }

    private void ensurePinnedHeaderLayout(View header, boolean forceLayout) {
        if (header.isLayoutRequested() || forceLayout) {
            ViewGroup.LayoutParams layoutParams = header.getLayoutParams();
            try {
                int heightSpec;
                // Specs are derived from the layout params against the list width (height is
                // unbounded); missing params throw and are ignored, leaving the old measure.
                heightSpec = ViewGroup.getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, layoutParams.height);
                int widthSpec = ViewGroup.getChildMeasureSpec(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), 0, layoutParams.width);
                header.measure(widthSpec, heightSpec);
            } catch (Exception ignored) {

            }

            // Headers are laid out at the origin; their position on screen comes only from the
            // canvas translation in dispatchDraw.
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        if (mAdapter == null || headers.isEmpty()) {
            return;
        }

        for (View header : headers) {
            int saveCount = canvas.save();
            // Every view in headers was given an Integer tag in onScroll, which this cast depends
            // on.
            int translateY = (Integer) header.getTag();
            canvas.translate(0, translateY);
            // Clipping to the header height keeps it from painting over rows below its own box.
            canvas.clipRect(0, 0, getWidth(), header.getMeasuredHeight());

            if (translateY < 0) {
                // Alpha falls with how far the header is pushed up: height 40 and offset -10 give
                // 255 * 0.75, truncated to 191; offset -40 gives 0.
                canvas.saveLayerAlpha(0, translateY, header.getWidth(), translateY + canvas.getHeight(), (int) (255.0f * (1 + (float) translateY / header.getMeasuredHeight())), Canvas.ALL_SAVE_FLAG);
            }

            header.draw(canvas);
            canvas.restoreToCount(saveCount);
        }

        if (mIndexBarView != null && mIndexBarVisibility) {
            // The index bar and preview are not real children; drawing them here after the headers
            // puts them on top.
            drawChild(canvas, mIndexBarView, getDrawingTime());
        }

        if (mIndexBarVisibility && mPreviewTextView != null) {
            if (mPreviewVisibility) {
                drawChild(canvas, mPreviewTextView, getDrawingTime());
            }
        }
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener listener) {

        mOnScrollListener = listener;
    }

    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {

        super.setOnItemClickListener(listener);
    }

    /**
     * 尽早拦截事件
     */

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // The index bar sees each event first; when it consumes one, the list neither scrolls nor
        // clicks for that event.
        if (mIndexBarVisibility && mIndexBarView != null) {

            // 优先响应indexbardispatchTouchEvent
            if (mIndexBarView.onTouchEvent(ev)) {

                switch (ev.getAction()) {

                    case MotionEvent.ACTION_DOWN: {

                        setPreviewTextVisibility(true);
                        break;
                    }

                    case MotionEvent.ACTION_MOVE: {

                        setPreviewTextVisibility(true);
                        break;
                    }

                    case MotionEvent.ACTION_UP: {

                        setPreviewTextVisibility(false);
                        break;
                    }

                }

                return true;
            }
        }

        // Any event the bar does not take hides the preview before normal dispatch.
        setPreviewTextVisibility(false);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 处理IndexBar响应的其它事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Without a visible index bar this behaves as a plain ListView.
        if (!mIndexBarVisibility || mIndexBarView == null) {

            return super.onTouchEvent(event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {

                // indexBar响应，forceClick
                if (mIndexBarView.onTouchEvent(event)) {

                    // 在indexBar上Down，处理预览textview显示
                    setPreviewTextVisibility(true);
                    return true;
                } else {

                    //非indexBar Click,处理预览textview隐藏
                    setPreviewTextVisibility(false);

                    return super.onTouchEvent(event);
                }

            }

            case MotionEvent.ACTION_UP: {

                // 非indexBar区域触发的up事件
                setPreviewTextVisibility(false);

                // An up event outside the bar still ends an index drag that began on it, so the
                // bar receives the up to finish updating.
                if (((IndexBarView) mIndexBarView).isIndexing()) {

                    // indexBar响应，更新视图
                    mIndexBarView.onTouchEvent(event);
                    return true;
                } else {

                    return super.onTouchEvent(event);
                }

            }

            case MotionEvent.ACTION_MOVE: {

                if (mIndexBarView.onTouchEvent(event)) {

                    //在indexBar上move，处理预览textview显示
                    setPreviewTextVisibility(true);
                    return true;
                } else {

                    //非indexBar上Move
                    setPreviewTextVisibility(false);

                    return super.onTouchEvent(event);
                }

            }

            default: {

                return super.onTouchEvent(event);

            }
        }


    }

    /**
     * 添加预览TextView
     *
     * @param previewTextView
     */
    public void setPreviewView(View previewTextView) {

        this.mPreviewTextView = previewTextView;
    }

    /**
     * 添加indexBar
     *
     * @param indexBarView
     */
    public void setIndexBarView(IndexBarView indexBarView) {

        this.mIndexBarView = indexBarView;
    }

    /**
     * 设置预览TextView显示与否
     *
     * @param visibility
     */
    public void setPreviewTextVisibility(Boolean visibility) {

        mPreviewVisibility = visibility;
        invalidate();
    }

    /**
     * 设置indexbar显示与否
     *
     * @param visibility
     */
    public void setIndexBarVisibility(Boolean visibility) {

        this.mIndexBarVisibility = visibility;
        // invalidateViews redraws the rows, and the bar is asked to lay out again for its new
        // visibility.
        invalidateViews();
        if (mIndexBarView != null) {
            mIndexBarView.requestLayout();
        }
    }

    /**
     * Index Bar Listener的回调处理
     *
     * @param indexBarTop    : 当前view距离顶部的距离
     * @param itemHeight     : item的高度
     * @param pos            : 选中项的data positon
     * @param previewContent ：预览View的内容（text）
     */
    @Override
    public void filterList(float indexBarTop, int itemHeight, int pos, String previewContent) {

        String previewText = previewContent;

        // Only a non-empty text replaces the preview text, and only when the preview is a
        // TextView.
        if (mPreviewTextView != null && mPreviewTextView instanceof TextView && previewText != null && !previewText.equals("")) {

            ((TextView) mPreviewTextView).setText(previewText);
        }

        // -1 scrolls the list to its top instead of to a data position.
        if (pos != -1) {

            setSelection(pos);
        } else {

            setSelectionFromTop(0, 0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (mIndexBarView != null) {
            // The bar is measured with the list's own specs; its measured width decides how far
            // from the right edge it is placed.
            measureChild(mIndexBarView, widthMeasureSpec, heightMeasureSpec);
            mIndexBarViewWidth = mIndexBarView.getMeasuredWidth();
            mIndexBarViewHeight = mIndexBarView.getMeasuredHeight();
        }


        // The preview is measured only while visible, so onLayout uses the size from its last
        // visible measure.
        if (mPreviewTextView != null && mPreviewVisibility) {
            measureChild(mPreviewTextView, widthMeasureSpec, heightMeasureSpec);
            mPreviewTextViewWidth = mPreviewTextView.getMeasuredWidth();
            mPreviewTextViewHeight = mPreviewTextView.getMeasuredHeight();
        }

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mIndexBarVisibility && mIndexBarView != null) {
            // The bar spans the list's full height along its right edge.
            mIndexBarView.layout(getMeasuredWidth() - mIndexBarViewWidth, 0, getMeasuredWidth(), getMeasuredHeight());
        }
        if (mIndexBarVisibility && mPreviewTextView != null && mPreviewVisibility) {
            // The preview is centred: a 1080x1800 list and a 200x200 preview give k 540 and m 900,
            // so the bounds are 440, 800, 640, 1000.
            int k = (r - l) / 2;
            int m = (b - t) / 2;

            mPreviewTextView.layout(k - mPreviewTextViewWidth / 2, m - mPreviewTextViewHeight / 2, k + mPreviewTextViewWidth / 2, m + mPreviewTextViewHeight / 2);
        }
    }
}
