package com.taltevo.android.sdk.widget.picker.wheel;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout helpers of the wheel.
 */
class WheelUtils {

    /**
     * Cell layout params: itemSize along the wheel, full size across it.
     */
    static RecyclerView.LayoutParams createLayoutParams(int orientation, int itemSize) {
        // Only HORIZONTAL puts itemSize on the width. Any other value is treated as vertical and
        // sizes the height.
        if (orientation == RecyclerView.HORIZONTAL) {
            return new RecyclerView.LayoutParams(itemSize, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemSize);
    }
}
