package com.taltevo.android.oa.remind.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter whose rows can be reordered by a long-press drag: each step of a drag arrives as
 * onMove(from, to) with adjacent positions, a swipe as onSwiped, and canDrag says which rows may
 * move. attachToRecyclerView wires the drag to a list.
 */
public abstract class OARemindItemTouchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public abstract void onMove(int fromPosition, int toPosition);

    public abstract void onSwiped(int position);

    public abstract boolean canDrag(int position);

    /**
     * The drag callback: vertical drags of rows canDrag allows, no swipes.
     */
    public ItemTouchHelper.Callback getItemTouchCallback() {
        return new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // A holder being removed or not yet laid out has NO_POSITION. It gets no flags and
                // cannot be dragged, like rows canDrag rejects.
                int position = viewHolder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION || !canDrag(position)) {
                    return makeMovementFlags(0, 0);
                }
                // Up and down only. The swipe flags are 0.
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                int to = target.getAdapterPosition();
                // A drag stops at any row canDrag rejects. Steps are between adjacent positions,
                // so a row can never pass a fixed one.
                if (to == RecyclerView.NO_POSITION || !canDrag(to)) {
                    return false;
                }
                OARemindItemTouchAdapter.this.onMove(viewHolder.getAdapterPosition(), to);
                // Returning true tells ItemTouchHelper the row has moved. The subclass's onMove
                // must already have moved the item and notified the adapter.
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                // Not reached while swiping is off and the swipe flags are 0.
                OARemindItemTouchAdapter.this.onSwiped(viewHolder.getAdapterPosition());
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                return false;
            }
        };
    }

    public ItemTouchHelper attachToRecyclerView(RecyclerView recyclerView) {
        // Each call makes a new helper. It is returned so the caller can start drags or detach it.
        ItemTouchHelper helper = new ItemTouchHelper(getItemTouchCallback());
        helper.attachToRecyclerView(recyclerView);
        return helper;
    }
}
