/*
 * An ItemTouchHelper callback for drag-to-reorder, which passes each move as a pair of adapter
 * positions to an ItemTouchAdapter that owns the data. Grid layouts allow dragging in four
 * directions and other layouts only vertically. Swipe flags are zero and long-press drag is off,
 * so a drag starts only when ItemTouchHelper.startDrag is called. A selected item is dimmed to 0.7
 * alpha until clearView restores it and then notifies the optional OnDragListener.
 */
package com.taltevo.android.utils.helper;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewItemDragHelper extends ItemTouchHelper.Callback {

    private ItemTouchAdapter itemTouchAdapter;
    private OnDragListener onDragListener;

    public RecyclerViewItemDragHelper(ItemTouchAdapter adapter) {
        itemTouchAdapter = adapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Grid cells have horizontal neighbours, so left and right are allowed as well as up and
        // down.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            final int swipeFlags = 0;//禁止侧滑删除
            return makeMovementFlags(dragFlags, swipeFlags);
        }
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        final int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        //得到当拖拽的viewHolder的Position
        int fromPosition = viewHolder.getAdapterPosition();
        //拿到当前拖拽到的item的Position
        int toPosition = target.getAdapterPosition();
        // Returning true reports the move as done, so ItemTouchHelper keeps tracking the dragged
        // view at its new position.
        itemTouchAdapter.onMove(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        // With zero swipe flags and swiping disabled, ItemTouchHelper never starts a swipe, so
        // this forwarding path stays idle.
        int position = viewHolder.getAdapterPosition();
        itemTouchAdapter.onSwiped(position);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // The item fades with distance as alpha = 1 - |dX| / width; for example, dX of -270 on a
        // 540-pixel item gives 0.5.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            //更改滑动Item的透明度
            final float alpha = 1 - Math.abs(dX) / (float) viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
        } else {
            // Drag and other states fall back to the default drawing, which translates the view by
            // dX and dY.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    /**
     * item被选中时
     *
     * @param viewHolder
     * @param actionState
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // When the state returns to idle, ItemTouchHelper passes a null holder, so only the
        // non-idle states touch the view.
        if(actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            viewHolder.itemView.setAlpha(0.7F);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    /**
     * 手指松开时
     *
     * @param recyclerView
     * @param viewHolder
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // This undoes the 0.7 alpha from onSelectedChanged before the listener hears that the drag
        // ended.
        viewHolder.itemView.setAlpha(1.0F);
        if (onDragListener != null) {
            onDragListener.onFinishDrag();
        }
    }

    public interface OnDragListener {
        public void onFinishDrag();
    }

    /**
     * It returns this so the listener can be set in the same chained expression as the
     * constructor.
     */
    public RecyclerViewItemDragHelper setOnDragListener(OnDragListener listener) {
        onDragListener = listener;
        return this;
    }

    public interface ItemTouchAdapter {
        public void onMove(int fromPosition, int toPosition);

        public void onSwiped(int position);
    }
}
