package com.taltevo.android.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes in an activity, from the change of the visible
 * window area.
 */
public class KeyboardChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface KeyBoardListener {
        void onKeyboardChange(boolean isShow, int keyboardHeight);
    }

    private final View mContentView;
    private KeyBoardListener mListener;
    private boolean mShowing;
    private int mOriginHeight;

    public KeyboardChangeListener(Activity activity) {
        // Null when the activity has no content view yet; then nothing is registered.
        mContentView = activity.findViewById(android.R.id.content);
        if (mContentView != null) {
            mContentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
    }

    public void setKeyBoardListener(KeyBoardListener listener) {
        mListener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        mContentView.getWindowVisibleDisplayFrame(visible);
        int height = mContentView.getRootView().getHeight();
        if (mOriginHeight == 0) {
            mOriginHeight = height;
        }
        // The part of the root view hidden below the visible frame.
        int keyboardHeight = height - visible.bottom;
        // Counted as a keyboard only when more than a quarter of the root is hidden. E.g. root
        // 2000, bottom 1200: 800 > 500, so shown.
        boolean showing = keyboardHeight > height / 4;
        // Listeners hear only changes, not every layout pass.
        if (showing != mShowing) {
            mShowing = showing;
            if (mListener != null) {
                mListener.onKeyboardChange(showing, showing ? keyboardHeight : 0);
            }
        }
    }

    /**
     * Call this when the activity ends; the view tree observer holds this object until then.
     */
    public void destroy() {
        if (mContentView != null) {
            mContentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        mListener = null;
    }
}
