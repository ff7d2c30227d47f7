package com.taltevo.android.oa.base.utils;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Showing and hiding the soft keyboard.
 */
public class SoftInputUtils {

    /**
     * activity and editText must not be null; unlike the hide methods there is no check here.
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        // A view that is not focusable in touch mode cannot take focus from requestFocus while in
        // touch mode. showSoftInput only opens a keyboard for the focused view.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSoftInputFromWindow(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideSoftInputFromWindow(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        // When nothing has focus, the decor view still carries the window token needed to hide the
        // keyboard.
        hideSoftInputFromWindow(focus != null ? focus : activity.getWindow().getDecorView());
    }

    /**
     * True when the focused view is an input and the touch falls outside it.
     */
    public static boolean isShouldHideInput(View focusView, MotionEvent event) {
        if (focusView instanceof EditText) {
            // Only a focused EditText counts. With any other focus, a touch never asks to hide the
            // keyboard.
            return !isMotionEventView(focusView, event);
        }
        return false;
    }

    /**
     * Whether the touch falls on the view's area on the screen.
     */
    public static boolean isMotionEventView(View view, MotionEvent event) {
        if (view == null || event == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float x = event.getRawX();
        float y = event.getRawY();
        // Raw coordinates are screen-relative, like getLocationOnScreen. The comparisons are
        // strict, so a touch exactly on an edge counts as outside.
        return x > location[0] && x < location[0] + view.getWidth()
                && y > location[1] && y < location[1] + view.getHeight();
    }
}
