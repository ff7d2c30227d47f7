package com.taltevo.android.sdk.widget.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Puts another view in the place of a source view (same parent, index and layout params) and
 * puts the source view back on restore().
 */
public class ViewReplacer {

    private final View mSourceView;
    private View mTargetView;
    /**
     * Whichever of the source or the last target is in the parent now; replace and restore swap
     * around this view.
     */
    private View mCurrentView;

    public ViewReplacer(View sourceView) {
        mSourceView = sourceView;
        mCurrentView = sourceView;
    }

    /**
     * The parent is used only for the new view's layout params (attachToRoot false); with no
     * parent, replace(View) then does nothing.
     */
    public void replace(int targetViewResID) {
        if (mSourceView == null) {
            return;
        }
        ViewGroup parent = parentOf(mCurrentView);
        View target = LayoutInflater.from(mSourceView.getContext()).inflate(targetViewResID, parent, false);
        replace(target);
    }

    public void replace(View targetView) {
        // Replacing one target with another is allowed; the source stays detached until restore().
        if (mSourceView == null || targetView == null || targetView == mCurrentView) {
            return;
        }
        ViewGroup parent = parentOf(mCurrentView);
        if (parent == null) {
            return;
        }
        int index = parent.indexOfChild(mCurrentView);
        // The source's params are used every time, so any target is laid out where the source was.
        ViewGroup.LayoutParams params = mSourceView.getLayoutParams();
        // A view can have only one parent; addView throws IllegalStateException for a view that
        // still has one.
        if (targetView.getParent() instanceof ViewGroup) {
            ((ViewGroup) targetView.getParent()).removeView(targetView);
        }
        // index was read before the removal, so the new view takes the old one's position.
        parent.removeView(mCurrentView);
        if (params != null) {
            parent.addView(targetView, index, params);
        } else {
            parent.addView(targetView, index);
        }
        mTargetView = targetView;
        mCurrentView = targetView;
    }

    public void restore() {
        if (mSourceView == null || mCurrentView == mSourceView) {
            return;
        }
        ViewGroup parent = parentOf(mCurrentView);
        // With no parent there is nothing to swap; only the state goes back to the source.
        if (parent == null) {
            mCurrentView = mSourceView;
            return;
        }
        int index = parent.indexOfChild(mCurrentView);
        parent.removeView(mCurrentView);
        ViewGroup.LayoutParams params = mSourceView.getLayoutParams();
        if (params != null) {
            parent.addView(mSourceView, index, params);
        } else {
            parent.addView(mSourceView, index);
        }
        mCurrentView = mSourceView;
        mTargetView = null;
    }

    private static ViewGroup parentOf(View view) {
        return view != null && view.getParent() instanceof ViewGroup ? (ViewGroup) view.getParent() : null;
    }

    public View getSourceView() {
        return mSourceView;
    }

    public View getTargetView() {
        return mTargetView;
    }

    public View getCurrentView() {
        return mCurrentView;
    }
}
