package com.taltevo.android.message.group.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.cache.GroupMembersCache;

/**
 * Group members from a cursor over the group members cache (GroupMembersCache.PROJECTION), by
 * nickname. An optional header row comes first; while loading more is not stopped a footer row
 * shows that more is loading. A member tap goes to the listener with the member's id.
 */
public class GroupMemberListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnMemberClickListener {
        void onMemberClick(long memberId, String nickName);
    }

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_MEMBER = 1;
    private static final int TYPE_FOOTER = 2;

    private final Context context;
    private Cursor cursor;
    private final OnMemberClickListener listener;
    private boolean headerEnable = true;
    private boolean stopLoadingMore;

    public GroupMemberListAdapter(Context context, Cursor cursor, OnMemberClickListener listener) {
        this.context = context;
        this.cursor = cursor;
        this.listener = listener;
    }

    public void setHeaderEnable(boolean headerEnable) {
        this.headerEnable = headerEnable;
        notifyDataSetChanged();
    }

    public void setStopLoadingMore(boolean stopLoadingMore) {
        this.stopLoadingMore = stopLoadingMore;
        notifyDataSetChanged();
    }

    /**
     * Shows the new cursor and closes the old one.
     */
    public void changeCursor(Cursor newCursor) {
        // Passing the current cursor neither notifies nor closes it.
        if (newCursor == cursor) {
            return;
        }
        Cursor old = cursor;
        cursor = newCursor;
        // The field is switched before the old cursor is closed, so counts and binds read only the
        // new cursor.
        notifyDataSetChanged();
        if (old != null && !old.isClosed()) {
            old.close();
        }
    }

    private int memberCount() {
        // A null or closed cursor counts as no members; the header and footer rows still show.
        return cursor == null || cursor.isClosed() ? 0 : cursor.getCount();
    }

    private int headerCount() {
        return headerEnable ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // For example, header on, 10 members and loading not stopped give 1 + 10 + 1 = 12 rows,
        // with the footer last.
        return headerCount() + memberCount() + (stopLoadingMore ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) {
            return TYPE_HEADER;
        }
        if (position - headerCount() < memberCount()) {
            return TYPE_MEMBER;
        }
        return TYPE_FOOTER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // All three row types inflate the same layout; only the text and the click handling
        // differ.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_group_member, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView name = (TextView) holder.itemView.findViewById(R.id.tv_name);
        switch (getItemViewType(position)) {
            case TYPE_HEADER:
                name.setText(R.string.group_member_title);
                // Rows are recycled from member rows, so the member click listener has to be
                // cleared.
                holder.itemView.setOnClickListener(null);
                break;
            case TYPE_FOOTER:
                name.setText(R.string.pay_loading);
                holder.itemView.setOnClickListener(null);
                break;
            default:
                // Subtracting the header gives the cursor row. With the header on, position 1 is
                // row 0.
                cursor.moveToPosition(position - headerCount());
                // getColumnIndexOrThrow throws if the cursor lacks the column, so the cursor has
                // to include these columns.
                final long memberId = cursor.getLong(cursor.getColumnIndexOrThrow(GroupMembersCache.KEY_MEMBER_ID));
                final String nickName = cursor.getString(cursor.getColumnIndexOrThrow(GroupMembersCache.KEY_MEMBER_NICKNAME));
                name.setText(nickName);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onMemberClick(memberId, nickName);
                        }
                    }
                });
        }
    }
}
