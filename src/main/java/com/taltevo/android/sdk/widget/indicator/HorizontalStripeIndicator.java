/*
 * Page indicator that draws a row of rounded bars with one highlighted. setCount sets how many
 * bars there are, which sets the measured width, and hides the view for one page or fewer.
 * setCurrentIndex moves the highlight and clears any offset. setIndicatorOffset slides the
 * highlight a fraction of a step during a swipe. Colours and sizes come only from XML attributes,
 * and the count and index survive state save and restore.
 */
package com.taltevo.android.sdk.widget.indicator;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import com.taltevo.android.sdk.widget.R;
import com.taltevo.android.utils.DensityUtils;

public class HorizontalStripeIndicator extends View {

    /**
     * Height in dp used when no indicatorHeight attribute is set.
     */
    public static final int DEFAULT_SIZE = 2;
    private final Paint mPaintDefault = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintHighlight = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCount;                     // 总页数
    private int mCurrentIndex;              // 当前选中的页
    private float mIndicatorHeight;         // 指示器高度
    private float mIndicatorWidth;
    private float mIndicatorSpace;
    private float mRadius;
    private RectF mRectF = new RectF();

    private int mColorWhite;
    private int mColorGrayLight;
    /**
     * Fraction of a step the highlight bar is shifted from mCurrentIndex; zero means the highlight
     * sits exactly on a bar.
     */
    private float mIndicatorOffset; // draw highlight && offset specific position's indicator

    public HorizontalStripeIndicator(Context context) {
        super(context);
        init(null);
    }

    public HorizontalStripeIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public HorizontalStripeIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Created from code, the view is hidden and every size stays zero, so it draws nothing
        // visible even after setCount.
        if (attrs == null) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);

        Resources resources = getResources();
        mColorWhite = resources.getColor(R.color.sdk_color_white);
        mColorGrayLight = resources.getColor(R.color.sdk_color_gray_light);

        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.HorizontalStripeIndicator);
        // Without attributes, normal bars fall back to white and the highlight to light gray.
        mPaintDefault.setColor(attributes.getColor(R.styleable.HorizontalStripeIndicator_defaultColor, mColorWhite));
        mPaintHighlight.setColor(attributes.getColor(R.styleable.HorizontalStripeIndicator_highlightColor, mColorGrayLight));

        // rounded corner
        mRadius = attributes.getDimension(R.styleable.HorizontalStripeIndicator_indicatorRadius, 0);
        // item width
        mIndicatorWidth = attributes.getDimension(R.styleable.HorizontalStripeIndicator_indicatorWidth, 0);
        // item height
        mIndicatorHeight = attributes.getDimension(R.styleable.HorizontalStripeIndicator_indicatorHeight, 0);
        // item space
        mIndicatorSpace = attributes.getDimension(R.styleable.HorizontalStripeIndicator_indicatorSpace, 0);

        attributes.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width ignores the parent's spec. Four bars 10px wide with 6px spaces give 40 + 3 * 6
        // = 58.
        int width = (int) (mCount * mIndicatorWidth + (mCount - 1) * mIndicatorSpace);
        int defaultHeight = (int) (mIndicatorHeight > 0 ? mIndicatorHeight : DensityUtils.dp2px(getContext(),DEFAULT_SIZE));
        setMeasuredDimension(width,
                measureDimension(defaultHeight, heightMeasureSpec));
    }

    /**
     * EXACTLY takes the parent's size, AT_MOST caps the default (default 5 with a limit of 3 gives
     * 3), and UNSPECIFIED keeps the default.
     */
    private int measureDimension(int defaultSize, int measureSpec) {
        int result = defaultSize;

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(result, specSize);
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mCount == 0) {
            return;
        }
        // An out-of-range index is rewritten to 0 in the field itself, not just for this frame.
        if (mCurrentIndex < 0 || mCurrentIndex >= mCount) {
            mCurrentIndex = 0;
        }
        for (int i = 0; i < mCount; i++) {
            // Bar i starts at i steps, where a step is one bar width plus one space.
            mRectF.left = (mIndicatorWidth + mIndicatorSpace) * (i);
            mRectF.top = 0f;
            mRectF.right = mRectF.left + mIndicatorWidth;
            // Bars use the attribute height, not the measured height, so the 2dp fallback height
            // only affects layout.
            mRectF.bottom = mIndicatorHeight;
            if (mIndicatorOffset == 0) {
                canvas.drawRoundRect(mRectF, mRadius, mRadius, mCurrentIndex == i ? mPaintHighlight : mPaintDefault);
            } else {
                // draw default indicator
                canvas.drawRoundRect(mRectF, mRadius, mRadius, mPaintDefault);
                // draw highlight indicator
                mRectF.left = (mIndicatorWidth + mIndicatorSpace) * (mCurrentIndex + mIndicatorOffset);
                mRectF.right = mRectF.left + mIndicatorWidth;
                canvas.drawRoundRect(mRectF, mRadius, mRadius, mPaintHighlight);
            }
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        // Only the count and index are saved; the offset and the sizes come back from attributes
        // or later calls.
        ss.pageCount = mCount;
        ss.currentPage = mCurrentIndex;
        return ss;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
        // The cast relies on the state having come from onSaveInstanceState above.
        SavedState savedState = (SavedState) state;
        mCount = savedState.pageCount;
        mCurrentIndex = savedState.currentPage;
        // The restored count changes the measured width, so a new layout pass is needed, not just
        // a redraw.
        requestLayout();
    }

    public int getCount() {
        return mCount;
    }

    public void setCount(int count) {
        this.mCount = count;
        // Zero or one page hides the indicator, and the layout request recomputes the width from
        // the new count.
        setVisibility(this.mCount <= 1? View.GONE: View.VISIBLE);
        requestLayout();
    }

    public int getCurrentIndex() {
        return mCurrentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.mCurrentIndex = currentIndex;
        // Clearing the offset snaps the highlight onto the chosen bar once a swipe settles.
        mIndicatorOffset = 0f;
        invalidate();
    }

    public void setIndicatorOffset(float indicatorOffset) {
        mIndicatorOffset = indicatorOffset;
        invalidate();
    }

    static class SavedState extends BaseSavedState {

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        int currentPage;
        int pageCount;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            // Fields are read in the same order writeToParcel writes them, page then count;
            // changing one order without the other swaps the values.
            currentPage = in.readInt();
            pageCount = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(currentPage);
            out.writeInt(pageCount);
        }
    }
}
