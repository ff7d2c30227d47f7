package com.taltevo.android.oa.punch.view;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.taltevo.android.R;

import java.util.List;

/**
 * The punch page body: the day's punch timeline (head rows) above the content (punch button or
 * rule) and the punch area. The timeline is scrolled so that the row being punched sits at the
 * top ("max margin top"); pulling down expands it to show the earlier rows, and the content keeps
 * a top margin under the current row.
 */
public class PunchScrollView {
    private final ScrollView mScrollView;
    private final LinearLayout mHeadContainer;
    private final View mBottomContainer;
    private final ViewGroup mContentView;
    private final FrameLayout mAreaContainer;

    private int mMaxMarginTop;
    private OnPunchScrollListener mOnPunchScrollListener;

    public interface OnPunchScrollListener {
        /**
         * The day's punching is done: the page should show the finished state.
         */
        void onFinish();

        /**
         * The timeline is expanded by valueMarginTop pixels over the current row (0 when the
         * current row is at the top); maxMarginTop is where the current row sits.
         */
        void onMarginTop(int valueMarginTop, int maxMarginTop);
    }

    /**
     * The organization is the one whose punch rules the page shows; the view itself only lays
     * them out.
     */
    public PunchScrollView(Activity activity, ViewGroup parent, long organizationId) {
        // Inflated without attaching, then added to the parent explicitly.
        View root = LayoutInflater.from(activity).inflate(R.layout.view_punch_scroll, parent, false);
        mScrollView = root.findViewById(R.id.sv_punch_scroll);
        mHeadContainer = root.findViewById(R.id.ll_punch_head_container);
        mBottomContainer = root.findViewById(R.id.fl_punch_bottom_container);
        mContentView = root.findViewById(R.id.ll_punch_content);
        mAreaContainer = root.findViewById(R.id.fl_punch_status_area);
        parent.addView(root);

        // Every scroll change reports the expand height against the last max margin top that was
        // set.
        mScrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            if (mOnPunchScrollListener != null) {
                mOnPunchScrollListener.onMarginTop(getExpandHeight(), mMaxMarginTop);
            }
        });
    }

    public ViewGroup getContentView() {
        return mContentView;
    }

    public FrameLayout getPunchStatusAreaContainer() {
        return mAreaContainer;
    }

    public void setOnPunchScrollListener(OnPunchScrollListener listener) {
        mOnPunchScrollListener = listener;
    }

    /**
     * The visible height of the page: the content below the current row fills at least that, so
     * the current row can always be scrolled to the top.
     */
    public void setLayoutHeight(int layoutHeight) {
        mBottomContainer.setMinimumHeight(layoutHeight);
    }

    /**
     * How far the timeline is pulled down over the current row.
     */
    private int getExpandHeight() {
        // With a max margin top of 300 and scrollY 120, the expand height is 180. Once scrollY
        // reaches 300 or more it is 0, never negative.
        int expand = mMaxMarginTop - mScrollView.getScrollY();
        return expand < 0 ? 0 : expand;
    }

    /**
     * Whether earlier rows of the timeline are pulled into view.
     */
    public boolean isExpand() {
        return getExpandHeight() > 0;
    }

    public void addHeadContentViews(List<View> headViews) {
        // The rows are always replaced; a null list just clears them.
        mHeadContainer.removeAllViews();
        if (headViews != null) {
            for (View view : headViews) {
                mHeadContainer.addView(view);
            }
        }
    }

    public int getChildrenCount() {
        return mHeadContainer.getChildCount();
    }

    public View getChildrenView(int position) {
        // An out-of-range position gives null instead of throwing.
        if (position < 0 || position >= mHeadContainer.getChildCount()) {
            return null;
        }
        return mHeadContainer.getChildAt(position);
    }

    public void setContentMarginTopHeight(int marginTop) {
        // The cast needs the bottom container's parent to give margin layout params. Setting them
        // back makes the new margin take effect.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mBottomContainer.getLayoutParams();
        lp.topMargin = marginTop;
        mBottomContainer.setLayoutParams(lp);
    }

    /**
     * Scrolls the timeline so that maxMarginTop is at the top, after a delay and over a duration
     * (both in milliseconds; 0 and 0 jump there at once).
     */
    public void setMaxMarginTopHeight(int maxMarginTop, long delay, long duration) {
        // Stored at once, so expand heights reported during the delay are measured against the new
        // target.
        mMaxMarginTop = maxMarginTop;
        mScrollView.postDelayed(() -> {
            if (duration <= 0) {
                mScrollView.scrollTo(0, maxMarginTop);
                return;
            }
            // Starts from the current scroll position, so a call made mid-scroll continues from
            // wherever the view is.
            ValueAnimator animator = ValueAnimator.ofInt(mScrollView.getScrollY(), maxMarginTop);
            animator.setDuration(duration);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addUpdateListener(animation -> mScrollView.scrollTo(0, (int) animation.getAnimatedValue()));
            animator.start();
        }, delay);
    }

    /**
     * The day is done: collapses the timeline and reports it.
     */
    public void finishScrollHead() {
        // With the max set to 0 first, isExpand is false afterwards and the scroll below reports
        // an expand height of 0.
        mMaxMarginTop = 0;
        mScrollView.scrollTo(0, 0);
        if (mOnPunchScrollListener != null) {
            mOnPunchScrollListener.onFinish();
        }
    }
}
