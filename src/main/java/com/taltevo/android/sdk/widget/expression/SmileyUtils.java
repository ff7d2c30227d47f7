package com.taltevo.android.sdk.widget.expression;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard helpers used by the input bars.
 */
public class SmileyUtils {

    /**
     * The last positive keyboard height seen, shared by all callers. It is never reset, so a
     * closed keyboard keeps the last height.
     */
    private static int sKeyboardHeight;

    public static void hideSoftInput(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyBoard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        // showSoftInput acts only for the view that has input focus.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * The height the soft keyboard takes from the activity window, 0 when it is closed.
     */
    private static int visibleKeyboardHeight(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return 0;
        }
        View decorView = activity.getWindow().getDecorView();
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        // Example: root height 2000 and visible frame bottom 1200 give 800, which is over 400, so
        // a keyboard. A 130 px bar gives 0.
        int screenHeight = decorView.getRootView().getHeight();
        int height = screenHeight - rect.bottom;
        // Less than a fifth of the screen is taken to be the navigation bar, not a keyboard.
        return height > screenHeight / 5 ? height : 0;
    }

    /**
     * Also records the height as a side effect when the keyboard is open.
     */
    public static boolean isKeyBoardShow(Activity activity) {
        int height = visibleKeyboardHeight(activity);
        if (height > 0) {
            sKeyboardHeight = height;
        }
        return height > 0;
    }

    /**
     * The keyboard height now, or the last one seen, or a third of the screen height if it was
     * never seen.
     */
    public static int getKeyboardHeight(Activity activity) {
        int height = visibleKeyboardHeight(activity);
        if (height > 0) {
            sKeyboardHeight = height;
        }
        if (sKeyboardHeight > 0) {
            return sKeyboardHeight;
        }
        // With no activity there is no screen to take a third of.
        if (activity == null) {
            return 0;
        }
        return activity.getResources().getDisplayMetrics().heightPixels / 3;
    }
}
