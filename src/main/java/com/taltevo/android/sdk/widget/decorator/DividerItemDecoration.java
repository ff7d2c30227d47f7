package com.taltevo.android.sdk.widget.decorator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

/**
 * Draws a divider drawable between the rows (VERTICAL) or columns (HORIZONTAL) of a RecyclerView.
 * The divider thickness is the drawable's intrinsic size unless setHeight/setWidth gives one.
 * Rows listed in setExcludeDividerIndexs get no divider after them; the last row gets one only
 * when lastDividerEnable is true.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Drawable mDivider;
    private int mOrientation;
    private int mHeight = -1;
    private int mWidth = -1;
    private boolean mLastDividerEnable = true;
    private final Set<Integer> mExcludeIndexs = new HashSet<>();
    private final Rect mBounds = new Rect();

    public DividerItemDecoration(Context context, int orientation) {
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
        setOrientation(orientation);
    }

    public DividerItemDecoration(Context context, int orientation, Drawable drawable) {
        mDivider = drawable;
        setOrientation(orientation);
    }

    public DividerItemDecoration(Context context, int orientation, Drawable drawable, boolean lastDividerEnable) {
        this(context, orientation, drawable);
        mLastDividerEnable = lastDividerEnable;
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        }
        mOrientation = orientation;
    }

    public void setDrawable(Drawable drawable) {
        mDivider = drawable;
    }

    public void setHeight(int height) {
        mHeight = height;
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    public void setLastDividerEnable(boolean lastDividerEnable) {
        mLastDividerEnable = lastDividerEnable;
    }

    public void setExcludeDividerIndexs(int... indexs) {
        mExcludeIndexs.clear();
        if (indexs != null) {
            for (int i : indexs) {
                mExcludeIndexs.add(i);
            }
        }
    }

    private int dividerHeight() {
        if (mHeight >= 0) return mHeight;
        return mDivider == null ? 0 : Math.max(mDivider.getIntrinsicHeight(), 0);
    }

    private int dividerWidth() {
        if (mWidth >= 0) return mWidth;
        return mDivider == null ? 0 : Math.max(mDivider.getIntrinsicWidth(), 0);
    }

    private boolean hasDivider(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return false;
        if (mExcludeIndexs.contains(position)) return false;
        RecyclerView.Adapter adapter = parent.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        return mLastDividerEnable || position < count - 1;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() == null || mDivider == null) return;
        int childCount = parent.getChildCount();
        c.save();
        if (mOrientation == VERTICAL) {
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                if (!hasDivider(child, parent)) continue;
                parent.getDecoratedBoundsWithMargins(child, mBounds);
                int bottom = mBounds.bottom + Math.round(child.getTranslationY());
                int top = bottom - dividerHeight();
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        } else {
            int top = parent.getPaddingTop();
            int bottom = parent.getHeight() - parent.getPaddingBottom();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                if (!hasDivider(child, parent)) continue;
                parent.getDecoratedBoundsWithMargins(child, mBounds);
                int right = mBounds.right + Math.round(child.getTranslationX());
                int left = right - dividerWidth();
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
        c.restore();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(view, parent)) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (mOrientation == VERTICAL) {
            outRect.set(0, 0, 0, dividerHeight());
        } else {
            outRect.set(0, 0, dividerWidth(), 0);
        }
    }
}
