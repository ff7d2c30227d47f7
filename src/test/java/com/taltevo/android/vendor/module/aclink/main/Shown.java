package com.taltevo.android.vendor.module.aclink.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Whether a screen shows a text: a visible TextView with exactly that text. */
public final class Shown {

    private Shown() {
    }

    public static boolean text(View view, String text) {
        // A view that is not VISIBLE hides its whole subtree. Searching from the root therefore
        // also takes the ancestors' visibility into account.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // This is an exact match: "Door" does not match a view showing "Door 0".
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (text(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
