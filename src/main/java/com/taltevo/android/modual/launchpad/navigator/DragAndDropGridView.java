package com.taltevo.android.modual.launchpad.navigator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A {@link SpanVariableGridView} whose items can be dragged to another place: the owner calls
 * {@link #startDragAndDrop()} from its item long-click listener, the pressed item then follows the
 * finger, and on release the listener hears where it was dropped (it moves the data itself).
 */
public class DragAndDropGridView extends SpanVariableGridView {

    public interface DragAndDropListener {
        /** The item at position started to move. */
        void onDragItem(int position);

        /** The dragged item was let go over the item at dropToPosition (the same place if it did not move). */
        void onDropItem(int dragFromPosition, int dropToPosition);

        /** The dragged item is now at x, y (this view's coordinates). */
        void onDraggingItem(int x, int y);

        /** startDragAndDrop was asked for but the pressed item may not be moved (or nothing was pressed). */
        void onDragNotTriggered();

        /**
         * Asked both for the item being picked up and for the item it is dropped on. A false for
         * the target sends the dragged item back to where it came from.
         */
        boolean isDragAndDropEnabled(int position);
    }

    private DragAndDropListener mDragAndDropListener;
    private boolean mDragging;
    private int mDragPosition = INVALID_POSITION;
    private View mDragView;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private float mLastY;

    public DragAndDropGridView(Context context) {
        super(context);
    }

    public DragAndDropGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragAndDropGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDragAndDropListener(DragAndDropListener dragAndDropListener) {
        mDragAndDropListener = dragAndDropListener;
    }

    /**
     * The last point is stored before the superclass sees the event, so startDragAndDrop, called
     * from the long-click listener, can take the finger's current place as the drag origin.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
        }
        mLastX = ev.getX();
        mLastY = ev.getY();
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Starts moving the item that was long-pressed last; tells the listener when it may not move.
     */
    public void startDragAndDrop() {
        // A child index from pointToPosition. It is checked against the children again because
        // they may have been rebuilt since the press.
        int position = mLongPressPosition;
        if (position == INVALID_POSITION || position >= getChildCount()
                || (mDragAndDropListener != null && !mDragAndDropListener.isDragAndDropEnabled(position))) {
            if (mDragAndDropListener != null) {
                mDragAndDropListener.onDragNotTriggered();
            }
            return;
        }
        mDragging = true;
        mDragPosition = position;
        mDragView = getChildAt(position);
        // The offset is measured from where the finger was when the drag began, not from
        // ACTION_DOWN, so the item does not jump by the distance moved before the long press
        // fired.
        mDownX = mLastX;
        mDownY = mLastY;
        // Drawn above its neighbours. This moves the view to the end of the child list, which
        // indexOfItem and endDrag account for.
        mDragView.bringToFront();
        mDragView.setAlpha(0.8f);
        mDragView.setScaleX(1.1f);
        mDragView.setScaleY(1.1f);
        if (mDragAndDropListener != null) {
            mDragAndDropListener.onDragItem(position);
        }
    }

    public boolean isDragging() {
        return mDragging;
    }

    @Override
    protected boolean onLongPressTouch(MotionEvent ev) {
        // A long press with no drag started still swallows the rest of the gesture.
        if (!mDragging) {
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Only the translation changes, so the item keeps its laid-out place and the
                // offset is undone in endDrag.
                mDragView.setTranslationX(ev.getX() - mDownX);
                mDragView.setTranslationY(ev.getY() - mDownY);
                if (mDragAndDropListener != null) {
                    mDragAndDropListener.onDraggingItem((int) ev.getX(), (int) ev.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int from = mDragPosition;
                // A cancelled gesture drops the item where it came from. The drop place is found
                // before endDrag, because dropPosition needs mDragView to skip the dragged item.
                int to = ev.getActionMasked() == MotionEvent.ACTION_UP ? dropPosition((int) ev.getX(), (int) ev.getY()) : from;
                // The view is restored and a rebuild is requested before the listener moves the
                // data, so the grid redraws from the adapter's new order.
                endDrag();
                if (to == INVALID_POSITION || (mDragAndDropListener != null && !mDragAndDropListener.isDragAndDropEnabled(to))) {
                    to = from;
                }
                if (mDragAndDropListener != null) {
                    mDragAndDropListener.onDropItem(from, to);
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * The item under the finger, not counting the dragged one; below or after every item means the
     * last place.
     */
    private int dropPosition(int x, int y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mDragView) {
                continue;
            }
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                return indexOfItem(child);
            }
        }
        // A point below the top of the first item that is over no item, such as a gap or the space
        // after the last row, means the last place. With no adapter that place is 0. A point above
        // every item leaves the item where it was.
        if (getChildCount() > 0 && y >= getChildAt(0).getTop()) {
            int last = getAdapter() == null ? 0 : getAdapter().getCount() - 1;
            return last;
        }
        return mDragPosition;
    }

    /** bringToFront changes the child order, so items are found by their laid-out place. */
    private int indexOfItem(View child) {
        int index = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View other = getChildAt(i);
            if (other == mDragView) {
                continue;
            }
            if (other == child) {
                // Example: dragging position 2 of 5 leaves the children as positions 0, 1, 3, 4
                // followed by the dragged view. Skipping the dragged view gives indexes 0 to 3,
                // and those from 2 up gain 1, giving positions 0, 1, 3, 4.
                return index < mDragPosition ? index : index + 1;
            }
            index++;
        }
        return INVALID_POSITION;
    }

    private void endDrag() {
        if (mDragView != null) {
            mDragView.setTranslationX(0);
            mDragView.setTranslationY(0);
            mDragView.setAlpha(1f);
            mDragView.setScaleX(1f);
            mDragView.setScaleY(1f);
        }
        mDragging = false;
        mDragView = null;
        // the children were reordered by bringToFront: build them again in adapter order
        if (getAdapter() != null) {
            // This sets the data-changed flag, so the next measure rebuilds all children in
            // adapter order.
            getAdapter().notifyDataSetChanged();
        }
    }
}
