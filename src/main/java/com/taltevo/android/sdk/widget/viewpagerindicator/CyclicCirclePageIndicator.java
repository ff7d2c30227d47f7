package com.taltevo.android.sdk.widget.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of count dots for a (possibly cyclic) ViewPager: the dot of position % count is filled.
 * OnPageScrollStateChanged is told true when the user starts dragging the pager and false when
 * it settles again.
 */
public class CyclicCirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    public interface OnPageScrollStateChanged {
        void onScrollStateChanged(boolean isMoved);
    }

    private final Paint mPaintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintPage = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mRadius;
    private float mSpacing;
    private int mCount;
    private int mCurrentPage;
    private ViewPager mViewPager;
    private OnPageScrollStateChanged mScrollStateChangedListener;

    public CyclicCirclePageIndicator(Context context) {
        this(context, null);
    }

    public CyclicCirclePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CyclicCirclePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = getResources().getDisplayMetrics().density;
        mRadius = 3 * density;
        mSpacing = 6 * density;
        mPaintFill.setColor(Color.WHITE);
        // Unselected dots are white with 0x80 alpha, about half opacity.
        mPaintPage.setColor(0x80FFFFFF);
    }

    public void setFillColor(int color) {
        mPaintFill.setColor(color);
        invalidate();
    }

    public void setPageColor(int color) {
        mPaintPage.setColor(color);
        invalidate();
    }

    public void setCount(int count) {
        // Negative counts become 0. A current page past the new count resets to the first dot.
        mCount = Math.max(0, count);
        if (mCurrentPage >= mCount) {
            mCurrentPage = 0;
        }
        // The measured width depends on the count, so the view is measured again.
        requestLayout();
        invalidate();
    }

    public int getCount() {
        return mCount;
    }

    public void setScrollStateChangedListener(OnPageScrollStateChanged listener) {
        mScrollStateChangedListener = listener;
    }

    public void setViewPager(ViewPager viewPager) {
        setViewPager(viewPager, viewPager == null ? 0 : viewPager.getCurrentItem());
    }

    public void setViewPager(ViewPager viewPager, int initialPosition) {
        // For the same pager, only the position is updated, so the listener is not added twice.
        if (mViewPager == viewPager) {
            setCurrentItem(initialPosition);
            return;
        }
        if (mViewPager != null) {
            // Detaches from the previous pager, so its page changes no longer move these dots.
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = viewPager;
        if (mViewPager != null) {
            mViewPager.addOnPageChangeListener(this);
        }
        setCurrentItem(initialPosition);
    }

    public void setCurrentItem(int item) {
        // Wraps any position, negative ones too, into 0..count-1. With 4 dots, item 9 gives 1 and
        // -1 gives 3.
        mCurrentPage = mCount == 0 ? 0 : ((item % mCount) + mCount) % mCount;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        setCurrentItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mScrollStateChangedListener == null) {
            return;
        }
        // SETTLING is not reported, so a drag ending in a fling gives one true, then one false.
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            mScrollStateChangedListener.onScrollStateChanged(true);
        } else if (state == ViewPager.SCROLL_STATE_IDLE) {
            mScrollStateChangedListener.onScrollStateChanged(false);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is count dots of 2 * radius, count - 1 gaps and 1 extra px for rounding. For
        // example, 3 dots at density 1 need 18 + 12 + 1 = 31 px.
        int width = (int) (getPaddingLeft() + getPaddingRight() + mCount * 2 * mRadius + Math.max(0, mCount - 1) * mSpacing + 1);
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * mRadius + 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // One dot or none is not drawn, though space is still measured for it.
        if (mCount <= 1) {
            return;
        }
        float total = mCount * 2 * mRadius + (mCount - 1) * mSpacing;
        // Centres the row in whatever width the view got. left is the first dot's centre.
        float left = (getWidth() - total) / 2f + mRadius;
        float cy = getHeight() / 2f;
        for (int i = 0; i < mCount; i++) {
            float cx = left + i * (2 * mRadius + mSpacing);
            canvas.drawCircle(cx, cy, mRadius, i == mCurrentPage ? mPaintFill : mPaintPage);
        }
    }
}
