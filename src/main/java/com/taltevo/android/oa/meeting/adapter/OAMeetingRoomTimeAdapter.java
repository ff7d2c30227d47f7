/*
 * Shows a list of bookable time slots, one OAMeetingRoomTimeHolder per OAMeetingRoomCheck, with no
 * footer row. setData swaps the list reference and redraws all rows, and each bind hands the
 * holder its item, its position and the adapter's click listener.
 */
package com.taltevo.android.oa.meeting.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.meeting.adapter.holder.OAMeetingRoomTimeHolder;
import com.taltevo.android.oa.meeting.bean.OAMeetingRoomCheck;

import java.util.List;

/**
 * 预定时间段adapter
 */
public class OAMeetingRoomTimeAdapter extends RecyclerView.Adapter {

    private List<OAMeetingRoomCheck> list;
    private OnItemClickListener listener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_oa_meeting_room_time, parent, false);
        return new OAMeetingRoomTimeHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OAMeetingRoomTimeHolder) {
            OAMeetingRoomTimeHolder mOAMeetingRoomTimeHolder = (OAMeetingRoomTimeHolder) holder;
            // The position is passed along with the item, matching the two arguments of
            // OnItemClickListener.onItemClick.
            mOAMeetingRoomTimeHolder.bindData(list.get(position), position);
            // Set on every bind, even when null, so each rebound holder carries the adapter's
            // current listener.
            mOAMeetingRoomTimeHolder.setOnItemClickListener(listener);
        }
    }

    @Override
    public int getItemCount() {

        // A null list gives zero rows; unlike the other adapters there is no footer.
        return list == null ? 0 : list.size();
    }

    public void setData(List<OAMeetingRoomCheck> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    public List<OAMeetingRoomCheck> getData() {
        return list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(OAMeetingRoomCheck item, int position);
    }
}
