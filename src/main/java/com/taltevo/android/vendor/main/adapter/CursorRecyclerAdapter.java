package com.taltevo.android.vendor.main.adapter;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter over a Cursor: one row per cursor row. Subclasses bind a holder with the
 * cursor moved to the holder's position (positions past the last row, such as a footer, get the
 * cursor as it is after a failed move).
 */
public abstract class CursorRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private Cursor mCursor;
    private boolean mDataValid;
    private int mRowIdColumn;

    public CursorRecyclerAdapter(Cursor cursor) {
        init(cursor);
    }

    private void init(Cursor cursor) {
        mCursor = cursor;
        mDataValid = cursor != null;
        // Column -1 means the cursor has no "_id" column, and getItemId then always answers NO_ID.
        mRowIdColumn = mDataValid ? cursor.getColumnIndex("_id") : -1;
    }

    public Cursor getCursor() {
        return mCursor;
    }

    public abstract void onBindViewHolderCursor(VH holder, Cursor cursor);

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // With no cursor or a closed one, the subclass gets the cursor unmoved (or null), so
        // onBindViewHolderCursor must cope with both.
        if (mDataValid && mCursor != null && !mCursor.isClosed()) {
            mCursor.moveToPosition(position);
        }
        onBindViewHolderCursor(holder, mCursor);
    }

    @Override
    public int getItemCount() {
        return mDataValid && mCursor != null ? mCursor.getCount() : 0;
    }

    @Override
    public long getItemId(int position) {
        // This moves the shared cursor, so anything reading it afterwards sees this row until the
        // next bind moves it again.
        if (mDataValid && mCursor != null && mRowIdColumn >= 0 && mCursor.moveToPosition(position)) {
            return mCursor.getLong(mRowIdColumn);
        }
        return RecyclerView.NO_ID;
    }

    /**
     * Replaces the cursor and closes the old one.
     */
    public void changeCursor(Cursor cursor) {
        Cursor old = swapCursor(cursor);
        if (old != null && old != cursor) {
            old.close();
        }
    }

    /**
     * Replaces the cursor and returns the old one, not closed.
     */
    public Cursor swapCursor(Cursor newCursor) {
        // Giving the same cursor again returns null, so changeCursor never closes the cursor still
        // in use.
        if (newCursor == mCursor) {
            return null;
        }
        Cursor oldCursor = mCursor;
        init(newCursor);
        notifyDataSetChanged();
        return oldCursor;
    }
}
