package com.taltevo.android.sdk.widget.slidinguppanel;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Drags child views of a parent with the touch, as androidx ViewDragHelper does (it does the
 * work); the Callback decides which view may be captured and where it may go.
 */
public class ViewDragHelper {

    /**
     * These equal the androidx values, so states passed to onViewDragStateChanged compare directly
     * against them.
     */
    public static final int STATE_IDLE = androidx.customview.widget.ViewDragHelper.STATE_IDLE;
    public static final int STATE_DRAGGING = androidx.customview.widget.ViewDragHelper.STATE_DRAGGING;
    public static final int STATE_SETTLING = androidx.customview.widget.ViewDragHelper.STATE_SETTLING;

    /**
     * Decides what may be dragged and where.
     */
    public abstract static class Callback {
        /**
         * The only method a Callback must implement; returning false leaves the child where it is.
         */
        public abstract boolean tryCaptureView(View child, int pointerId);

        public void onViewDragStateChanged(int state) {
        }

        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        }

        public void onViewCaptured(View capturedChild, int activePointerId) {
        }

        public void onViewReleased(View releasedChild, float xvel, float yvel) {
        }

        /**
         * The default range of 0 marks the child as not draggable along that axis when the helper
         * checks touch slop.
         */
        public int getViewHorizontalDragRange(View child) {
            return 0;
        }

        public int getViewVerticalDragRange(View child) {
            return 0;
        }

        /**
         * The default clamp pins the child at 0 on that axis; override it for every axis the child
         * may move along.
         */
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return 0;
        }

        public int clampViewPositionVertical(View child, int top, int dy) {
            return 0;
        }
    }

    private final androidx.customview.widget.ViewDragHelper mHelper;

    /**
     * Private: instances come from create().
     */
    private ViewDragHelper(ViewGroup forParent, float sensitivity, final Callback cb) {
        // Each androidx callback forwards to cb; cb is not checked, so a null one throws at the
        // first callback.
        mHelper = androidx.customview.widget.ViewDragHelper.create(forParent, sensitivity, new androidx.customview.widget.ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return cb.tryCaptureView(child, pointerId);
            }

            @Override
            public void onViewDragStateChanged(int state) {
                cb.onViewDragStateChanged(state);
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                cb.onViewPositionChanged(changedView, left, top, dx, dy);
            }

            @Override
            public void onViewCaptured(View capturedChild, int activePointerId) {
                cb.onViewCaptured(capturedChild, activePointerId);
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                cb.onViewReleased(releasedChild, xvel, yvel);
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return cb.getViewHorizontalDragRange(child);
            }

            @Override
            public int getViewVerticalDragRange(View child) {
                return cb.getViewVerticalDragRange(child);
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                return cb.clampViewPositionHorizontal(child, left, dx);
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                return cb.clampViewPositionVertical(child, top, dy);
            }
        });
    }

    public static ViewDragHelper create(ViewGroup forParent, float sensitivity, Callback cb) {
        return new ViewDragHelper(forParent, sensitivity, cb);
    }

    public static ViewDragHelper create(ViewGroup forParent, Callback cb) {
        // Sensitivity 1.0 keeps the system touch slop; larger values shrink it.
        return new ViewDragHelper(forParent, 1.0f, cb);
    }

    public boolean shouldInterceptTouchEvent(MotionEvent ev) {
        return mHelper.shouldInterceptTouchEvent(ev);
    }

    public void processTouchEvent(MotionEvent ev) {
        mHelper.processTouchEvent(ev);
    }

    /**
     * Call from computeScroll() while it returns true to keep a settle running.
     */
    public boolean continueSettling(boolean deferCallbacks) {
        return mHelper.continueSettling(deferCallbacks);
    }

    /**
     * androidx allows this only inside Callback.onViewReleased and throws IllegalStateException
     * elsewhere.
     */
    public boolean settleCapturedViewAt(int finalLeft, int finalTop) {
        return mHelper.settleCapturedViewAt(finalLeft, finalTop);
    }

    /**
     * Works on any child; a true result means continueSettling must then be called each frame.
     */
    public boolean smoothSlideViewTo(View child, int finalLeft, int finalTop) {
        return mHelper.smoothSlideViewTo(child, finalLeft, finalTop);
    }

    public int getViewDragState() {
        return mHelper.getViewDragState();
    }

    /**
     * Unlike cancel(), this also ends a running settle and puts the view at its final position.
     */
    public void abort() {
        mHelper.abort();
    }

    public void cancel() {
        mHelper.cancel();
    }
}
