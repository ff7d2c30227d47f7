package com.taltevo.android.oa.base.utils;

import android.view.View;
import android.view.ViewGroup;

public class OAViewUtils {

    /**
     * Sets the margins in pixels, when the view's layout params carry margins.
     */
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        // Layout params without margins, or a null view, make the call do nothing.
        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(left, top, right, bottom);
            // Without requestLayout, the changed params would wait for some later layout pass.
            view.requestLayout();
        }
    }
}
