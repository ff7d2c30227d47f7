/*
 * Caps a FrameLayout's measured height. At construction the cap becomes screen height times the
 * HeightRatio attribute (0.6 by default). When a HeightDimen attribute is set, the cap is the
 * smaller of that value and the ratio result. onMeasure then rewrites the height spec so children
 * never get more than the cap.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * 限制最大高度的FrameLayout
 */
public class MaxHeightFrameLayout extends FrameLayout {

    private static final float DEFAULT_MAX_RATIO = 0.60f; // 60% of screen height
    private static final float DEFAULT_MAX_HEIGHT = 0;

    private float mMaxRatio = DEFAULT_MAX_RATIO;//系数,表示要显示的内容高度占屏幕高度的比例（默认是60%）
    private float mMaxHeight = DEFAULT_MAX_HEIGHT;//最大高度。
    public MaxHeightFrameLayout(@androidx.annotation.NonNull Context context) {
        super(context);
        init();
    }

    public MaxHeightFrameLayout(@androidx.annotation.NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        init();
    }

    public MaxHeightFrameLayout(@androidx.annotation.NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        init();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // Only attributes present in the XML are visited, so absent ones keep their defaults.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightFrameLayout);
        int n = ta.getIndexCount();
        for (int i = 0; i < n; i++) {
            int index = ta.getIndex(i);
            if (index == R.styleable.MaxHeightFrameLayout_HeightRatio) {
                mMaxRatio = ta.getFloat(index, DEFAULT_MAX_RATIO);
            } else if (index == R.styleable.MaxHeightFrameLayout_HeightDimen) {
                mMaxHeight = ta.getDimension(index, DEFAULT_MAX_HEIGHT);
            }
        }
        ta.recycle();
    }

    private void init() {
        // Example with a 2000 px screen and ratio 0.6: no HeightDimen gives 1200; HeightDimen 1500
        // gives min(1500, 1200) = 1200; HeightDimen 800 stays 800.
        if (mMaxHeight <= 0) {
            mMaxHeight = getScreenHeight(getContext()) * mMaxRatio;
        } else {
            mMaxHeight = Math.min(mMaxHeight, getScreenHeight(getContext()) * mMaxRatio);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = View.MeasureSpec.getMode(heightMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);

        // The height is clamped in every mode. With UNSPECIFIED the size is usually 0, so that
        // mode becomes AT_MOST with the maximum height.
        if (mode == View.MeasureSpec.EXACTLY && height > mMaxHeight) {
            // EXACTLY keeps its mode but shrinks to the cap; for example, 1800 becomes 1200.
            height = (int) mMaxHeight;
        }
        if (mode == View.MeasureSpec.UNSPECIFIED) {
            height = (int) mMaxHeight;
            mode = View.MeasureSpec.AT_MOST;
        }
        if (mode == View.MeasureSpec.AT_MOST && height > mMaxHeight) {
            // AT_MOST 1800 with a cap of 1200 becomes AT_MOST 1200; the int cast truncates the
            // float cap.
            height = (int) mMaxHeight;
        }
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, mode);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setMaxHeight(float maxHeight) {
        // Sets the cap directly, skipping the screen-ratio limit applied in init; the new value is
        // read at the next onMeasure.
        this.mMaxHeight = maxHeight;
    }

    private int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Reads the default display height when init runs, so the cap is not recomputed later.
        return wm.getDefaultDisplay().getHeight();
    }
}
