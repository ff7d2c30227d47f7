// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): 1.x is not on Maven Central and
// 2.x renamed the package and API. Written from the app's callers.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshInitializer;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.impl.ScrollBoundaryDeciderAdapter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * A layout around one content view with a header above it and a footer below it. Pulling the
 * content down past the header's height and letting go refreshes (OnRefreshListener), pulling up
 * past the footer loads more (OnLoadMoreListener); finishRefresh / finishLoadMore close them again.
 * Header and footer come from the XML children or from the app-wide creators.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;
    private static DefaultRefreshInitializer sRefreshInitializer;

    private View mContent;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private int mHeaderHeight;
    private int mFooterHeight;
    private RefreshInternal mInitializedHeader;
    private RefreshInternal mInitializedFooter;

    /** How far the content is moved: above 0 pulled down (header), below 0 pulled up (footer). */
    private int mSpinner;
    private RefreshState mState = RefreshState.None;
    private ValueAnimator mAnimator;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    private boolean mEnableAutoLoadMore = true;
    private boolean mEnableOverScrollDrag = false;
    private boolean mEnableOverScrollBounce = true;
    private boolean mEnableLoadMoreWhenContentNotFull = true;
    private boolean mEnableScrollContentWhenRefreshed = true;
    private boolean mEnableFooterFollowWhenNoMoreData = false;
    private boolean mEnableNestedScroll = true;
    private boolean mNoMoreData = false;
    private int mReboundDuration = 300;
    private float mHeaderMaxDragRate = 2.5f;
    private float mFooterMaxDragRate = 2.5f;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private ScrollBoundaryDecider mScrollBoundaryDecider = new ScrollBoundaryDeciderAdapter();

    private final Paint mBackgroundPaint = new Paint();
    private int mHeaderBackgroundColor;
    private int mFooterBackgroundColor;

    private final int mTouchSlop;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;
    private boolean mPullingDown;

    private final RefreshKernel mKernel = new RefreshKernel() {
        @NonNull
        @Override
        public RefreshLayout getRefreshLayout() {
            return SmartRefreshLayout.this;
        }

        @Override
        public RefreshKernel requestDrawBackgroundFor(@NonNull RefreshInternal internal, int backgroundColor) {
            if (internal == mHeader) {
                mHeaderBackgroundColor = backgroundColor;
            } else if (internal == mFooter) {
                mFooterBackgroundColor = backgroundColor;
            }
            invalidate();
            return this;
        }
    };

    private final ViewTreeObserver.OnScrollChangedListener mAutoLoadMore = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            // Scrolling the content to its end loads more without a pull.
            if (mEnableAutoLoadMore && canLoadMoreNow() && mContent != null
                    && canScrollAtAll(mContent)
                    && mScrollBoundaryDecider.canLoadMore(mContent)) {
                startLoading();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        // Of the attributes, only the ones View itself reads take effect. The srl* XML attributes
        // (such as srlEnableLoadMore) are never read in this stub, unlike the library, which sets
        // these options from them.
        super(context, attrs);
        setWillNotDraw(false);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        if (sRefreshInitializer != null) {
            sRefreshInitializer.initialize(context, this);
        }
    }

    // ---- app-wide defaults ----

    public static void setDefaultRefreshHeaderCreator(@NonNull DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(@NonNull DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    public static void setDefaultRefreshInitializer(@NonNull DefaultRefreshInitializer initializer) {
        sRefreshInitializer = initializer;
    }

    // ---- children ----

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mHeader == null) {
                mHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && mFooter == null) {
                mFooter = (RefreshFooter) child;
            } else if (mContent == null) {
                mContent = child;
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mContent == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (!(child instanceof RefreshHeader) && !(child instanceof RefreshFooter)) {
                    mContent = child;
                    break;
                }
            }
        }
        if (mHeader == null && sHeaderCreator != null) {
            mHeader = sHeaderCreator.createRefreshHeader(getContext(), this);
            addView(mHeader.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (mFooter == null && sFooterCreator != null) {
            mFooter = sFooterCreator.createRefreshFooter(getContext(), this);
            addView(mFooter.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        getViewTreeObserver().addOnScrollChangedListener(mAutoLoadMore);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mAutoLoadMore);
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Nullable
    public RefreshHeader getRefreshHeader() {
        if (mHeader == null && sHeaderCreator != null) {
            mHeader = sHeaderCreator.createRefreshHeader(getContext(), this);
            addView(mHeader.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        return mHeader;
    }

    @NonNull
    @Override
    public ViewGroup getLayout() {
        return this;
    }

    // ---- measure and layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int innerHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        int childWidthSpec = MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY);
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (mHeader != null && child == mHeader.getView() || mFooter != null && child == mFooter.getView()) {
                ViewGroup.LayoutParams lp = child.getLayoutParams();
                int heightSpec = lp != null && lp.height > 0
                        ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                child.measure(childWidthSpec, heightSpec);
            } else {
                int mode = MeasureSpec.getMode(heightMeasureSpec);
                int heightSpec = mode == MeasureSpec.UNSPECIFIED
                        ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                        : MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY);
                child.measure(childWidthSpec, heightSpec);
                contentHeight = Math.max(contentHeight, child.getMeasuredHeight());
            }
        }
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            height = contentHeight + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(width, height);
        float density = getResources().getDisplayMetrics().density;
        mHeaderHeight = mHeader != null && mHeader.getView().getMeasuredHeight() > 0
                ? mHeader.getView().getMeasuredHeight() : (int) (60 * density);
        mFooterHeight = mFooter != null && mFooter.getView().getMeasuredHeight() > 0
                ? mFooter.getView().getMeasuredHeight() : (int) (60 * density);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (mHeader != null && child == mHeader.getView()) {
                child.layout(left, top + mSpinner - h, left + w, top + mSpinner);
            } else if (mFooter != null && child == mFooter.getView()) {
                child.layout(left, bottom + mSpinner, left + w, bottom + mSpinner + h);
            } else {
                child.layout(left, top + mSpinner, left + w, top + mSpinner + h);
            }
        }
        // Each header and footer is told its kernel and size once, after its first layout.
        if (mHeader != null && mInitializedHeader != mHeader) {
            mInitializedHeader = mHeader;
            mHeader.onInitialized(mKernel, mHeaderHeight, (int) (mHeaderHeight * mHeaderMaxDragRate));
        }
        if (mFooter != null && mInitializedFooter != mFooter) {
            mInitializedFooter = mFooter;
            mFooter.onInitialized(mKernel, mFooterHeight, (int) (mFooterHeight * mFooterMaxDragRate));
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The strip the header or footer uncovers is filled with the colour it asked for.
        if (mSpinner > 0 && mHeaderBackgroundColor != 0) {
            mBackgroundPaint.setColor(mHeaderBackgroundColor);
            canvas.drawRect(0, getPaddingTop(), getWidth(), getPaddingTop() + mSpinner, mBackgroundPaint);
        } else if (mSpinner < 0 && mFooterBackgroundColor != 0) {
            mBackgroundPaint.setColor(mFooterBackgroundColor);
            int bottom = getHeight() - getPaddingBottom();
            canvas.drawRect(0, bottom + mSpinner, getWidth(), bottom, mBackgroundPaint);
        }
        super.dispatchDraw(canvas);
    }

    // ---- touch ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (!mDragging && Math.abs(dy) > mTouchSlop && mContent != null) {
                    if (dy > 0 && canRefreshNow() && mScrollBoundaryDecider.canRefresh(mContent)) {
                        mDragging = true;
                        mPullingDown = true;
                    } else if (dy < 0 && canLoadMoreNow() && mScrollBoundaryDecider.canLoadMore(mContent)
                            && (mEnableLoadMoreWhenContentNotFull || canScrollAtAll(mContent))) {
                        mDragging = true;
                        mPullingDown = false;
                    }
                    mLastY = ev.getY();
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    return onInterceptTouchEvent(event);
                }
                float dy = (event.getY() - mLastY) / 2f;
                mLastY = event.getY();
                int spinner = (int) (mSpinner + dy);
                if (!mPullingDown) {
                    spinner = Math.max(Math.min(spinner, 0), (int) (-mFooterHeight * mFooterMaxDragRate));
                } else {
                    spinner = Math.min(Math.max(spinner, 0), (int) (mHeaderHeight * mHeaderMaxDragRate));
                }
                moveSpinner(spinner, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    release();
                    return true;
                }
                return false;
            default:
                return mDragging;
        }
    }

    private boolean canRefreshNow() {
        return mEnableRefresh && mHeader != null && mState == RefreshState.None;
    }

    private boolean canLoadMoreNow() {
        return mEnableLoadMore && mFooter != null && !mNoMoreData && mState == RefreshState.None;
    }

    // ---- moving ----

    private void moveSpinner(int spinner, boolean isDragging) {
        mSpinner = spinner;
        requestLayout();
        invalidate();
        if (spinner >= 0 && mHeader != null && (mState.isHeader() || mState == RefreshState.None)) {
            mHeader.onMoving(isDragging, mHeaderHeight == 0 ? 0 : spinner * 1f / mHeaderHeight, spinner,
                    mHeaderHeight, (int) (mHeaderHeight * mHeaderMaxDragRate));
            if (isDragging) {
                setState(spinner >= mHeaderHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
            }
        } else if (spinner <= 0 && mFooter != null && (mState.isFooter() || mState == RefreshState.None)) {
            mFooter.onMoving(isDragging, mFooterHeight == 0 ? 0 : -spinner * 1f / mFooterHeight, -spinner,
                    mFooterHeight, (int) (mFooterHeight * mFooterMaxDragRate));
            if (isDragging) {
                setState(-spinner >= mFooterHeight ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
            }
        }
    }

    private void animateSpinner(int target, int duration, @Nullable final Runnable end) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (mSpinner == target || duration <= 0) {
            moveSpinner(target, false);
            if (end != null) {
                end.run();
            }
            return;
        }
        mAnimator = ValueAnimator.ofInt(mSpinner, target);
        mAnimator.setDuration(duration);
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue(), false);
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mAnimator = null;
                if (!canceled && end != null) {
                    end.run();
                }
            }
        });
        mAnimator.start();
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        if (mHeader != null && (state.isHeader() || old.isHeader())) {
            mHeader.onStateChanged(this, old, state);
        }
        if (mFooter != null && (state.isFooter() || old.isFooter())) {
            mFooter.onStateChanged(this, old, state);
        }
    }

    private void release() {
        if (mState == RefreshState.ReleaseToRefresh) {
            startRefreshing(true);
        } else if (mState == RefreshState.ReleaseToLoad) {
            startLoading();
        } else {
            RefreshState old = mState;
            if (old.isHeader()) {
                setState(RefreshState.PullDownCanceled);
            } else if (old.isFooter()) {
                setState(RefreshState.PullUpCanceled);
            }
            animateSpinner(0, mReboundDuration, new Runnable() {
                @Override
                public void run() {
                    setState(RefreshState.None);
                }
            });
        }
    }

    private void startRefreshing(final boolean notify) {
        final int maxDrag = (int) (mHeaderHeight * mHeaderMaxDragRate);
        setState(RefreshState.RefreshReleased);
        mHeader.onReleased(this, mHeaderHeight, maxDrag);
        animateSpinner(mHeaderHeight, mReboundDuration, new Runnable() {
            @Override
            public void run() {
                setState(RefreshState.Refreshing);
                mHeader.onStartAnimator(SmartRefreshLayout.this, mHeaderHeight, maxDrag);
                if (notify && mRefreshListener != null) {
                    mRefreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
    }

    private void startLoading() {
        if (mFooter == null) {
            return;
        }
        final int maxDrag = (int) (mFooterHeight * mFooterMaxDragRate);
        setState(RefreshState.LoadReleased);
        mFooter.onReleased(this, mFooterHeight, maxDrag);
        animateSpinner(-mFooterHeight, mReboundDuration, new Runnable() {
            @Override
            public void run() {
                setState(RefreshState.Loading);
                mFooter.onStartAnimator(SmartRefreshLayout.this, mFooterHeight, maxDrag);
                if (mLoadMoreListener != null) {
                    mLoadMoreListener.onLoadMore(SmartRefreshLayout.this);
                }
            }
        });
    }

    // ---- commands ----

    /**
     * Refreshes as if pulled: after delayed ms the header opens to dragRate of its height over
     * duration ms, then refreshing starts (the listener is not called if animationOnly).
     */
    public boolean autoRefresh(int delayed, final int duration, final float dragRate, final boolean animationOnly) {
        if (!mEnableRefresh || mState != RefreshState.None || getRefreshHeader() == null) {
            return false;
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState != RefreshState.None) {
                    return;
                }
                setState(RefreshState.PullDownToRefresh);
                int target = (int) (mHeaderHeight * Math.max(1f, dragRate));
                animateSpinner(target, duration, new Runnable() {
                    @Override
                    public void run() {
                        setState(RefreshState.ReleaseToRefresh);
                        startRefreshing(!animationOnly);
                    }
                });
            }
        }, Math.max(0, delayed));
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (mState == RefreshState.Refreshing || mState == RefreshState.RefreshReleased) {
            setState(RefreshState.RefreshFinish);
            int wait = mHeader != null ? mHeader.onFinish(this, true) : 0;
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    animateSpinner(0, mReboundDuration, new Runnable() {
                        @Override
                        public void run() {
                            setState(RefreshState.None);
                        }
                    });
                }
            }, Math.max(0, wait));
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mState == RefreshState.Loading || mState == RefreshState.LoadReleased) {
            setState(RefreshState.LoadFinish);
            int wait = mFooter != null ? mFooter.onFinish(this, true) : 0;
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    animateSpinner(0, mReboundDuration, new Runnable() {
                        @Override
                        public void run() {
                            setState(RefreshState.None);
                        }
                    });
                }
            }, Math.max(0, wait));
        }
        return this;
    }

    /** Finishes loading and shows "no more data": load-more is not asked again until reset. */
    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        mNoMoreData = true;
        if (mFooter != null) {
            mFooter.setNoMoreData(true);
        }
        return this;
    }

    @Override
    public RefreshLayout resetNoMoreData() {
        mNoMoreData = false;
        if (mFooter != null) {
            mFooter.setNoMoreData(false);
        }
        return this;
    }

    /** Closes an open header or footer at once, whatever it was doing. */
    public boolean closeHeaderOrFooter() {
        if (mState == RefreshState.None && mSpinner == 0) {
            return false;
        }
        animateSpinner(0, mReboundDuration, new Runnable() {
            @Override
            public void run() {
                setState(RefreshState.None);
            }
        });
        return true;
    }

    // ---- settings ----

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableOverScrollDrag(boolean enabled) {
        // Setting this flag has no effect here, and the same holds for over-scroll bounce, scroll
        // content when refreshed, footer follow when no more data, and nested scroll. This stub
        // stores them but never reads them, while the library changes dragging, scrolling and the
        // footer according to each one.
        mEnableOverScrollDrag = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableOverScrollBounce(boolean enabled) {
        mEnableOverScrollBounce = enabled;
        return this;
    }

    /** false: pulling up loads more only when the content is longer than the layout. */
    @Override
    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        mEnableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableScrollContentWhenRefreshed(boolean enabled) {
        mEnableScrollContentWhenRefreshed = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableFooterFollowWhenNoMoreData(boolean enabled) {
        mEnableFooterFollowWhenNoMoreData = enabled;
        return this;
    }

    public RefreshLayout setEnableNestedScroll(boolean enabled) {
        mEnableNestedScroll = enabled;
        return this;
    }

    /** Duration in ms of the header/footer opening and closing. */
    @Override
    public RefreshLayout setReboundDuration(int duration) {
        mReboundDuration = duration;
        return this;
    }

    @Override
    public RefreshLayout setHeaderMaxDragRate(float rate) {
        mHeaderMaxDragRate = rate;
        return this;
    }

    @Override
    public RefreshLayout setFooterMaxDragRate(float rate) {
        mFooterMaxDragRate = rate;
        return this;
    }

    public RefreshLayout setScrollBoundaryDecider(ScrollBoundaryDecider decider) {
        if (decider != null) {
            mScrollBoundaryDecider = decider;
        }
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /** Setting a load-more listener turns load-more on unless setEnableLoadMore was called. */
    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        if (!mManualLoadMore) {
            mEnableLoadMore = listener != null;
        }
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        setOnLoadMoreListener(listener);
        return this;
    }

    /** Whether the scrolling view inside the content can scroll at all (is longer than its box). */
    private static boolean canScrollAtAll(View content) {
        ScrollBoundaryDeciderAdapter probe = new ScrollBoundaryDeciderAdapter();
        return !(probe.canRefresh(content) && probe.canLoadMore(content));
    }
}
