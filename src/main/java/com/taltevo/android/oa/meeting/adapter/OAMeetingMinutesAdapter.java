/*
 * Shows meeting record summaries in a RecyclerView followed by one footer row whose look follows a
 * paging status. The footer always takes the last position, so the item count is the list size
 * plus one, and updateStatus redraws just that position. Pages are appended with addData, which
 * adopts the passed list if none is held yet.
 */
package com.taltevo.android.oa.meeting.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.base.holder.LoadingHolder;
import com.taltevo.android.oa.meeting.adapter.holder.OAMeetingMinutesItemHolder;
import com.taltevo.rest.meeting.record.MeetingRecordSimpleInfoDTO;

import java.util.List;

public class OAMeetingMinutesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<MeetingRecordSimpleInfoDTO> list;
    private int status;
    private OAMeetingMinutesItemHolder.OnItemClickListener lisenter;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 1 is a record row; the footer's type 2, and any other value, falls through to
        // the transparent loading footer.
        if (viewType == 1){
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.oa_meeting_minutes_item, parent, false);
            return new OAMeetingMinutesItemHolder(inflate);
        }
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_holder_transparent, parent, false);
        return new LoadingHolder(inflate, R.color.bg_transparent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OAMeetingMinutesItemHolder){
            OAMeetingMinutesItemHolder holder1 = (OAMeetingMinutesItemHolder) holder;
            holder1.bindData(list.get(position));
            // A null listener is skipped, so the holder keeps any listener from an earlier bind.
            if (lisenter != null){
                holder1.setOnItemClickListener(lisenter);
            }
        }else if (holder instanceof LoadingHolder){
            // Status 1 calls loading, 2 error, 3 loadEnd, and 4 or any other value, including the
            // initial 0, completed.
            switch (status){
                case 1:
                    ((LoadingHolder) holder).loading();
                    break;
                case 2:
                    ((LoadingHolder) holder).error();
                    break;
                case 3:
                    ((LoadingHolder) holder).loadEnd();
                    break;
                case 4:
                    ((LoadingHolder) holder).completed();
                    break;
                default:
                    ((LoadingHolder) holder).completed();
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (list != null){
            count += list.size();
        }
        // Adds the footer: with no list at all the adapter still shows one row, the footer alone.
        return ++count;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions below the list size are records; for 3 records, positions 0 to 2 get type 1
        // and position 3 gets 2.
        if (list != null && list.size() > 0 && position - list.size() < 0){
            return 1;
        }
        return 2;
    }

    public List<MeetingRecordSimpleInfoDTO> getData() {
        return list;
    }

    public void setData(List<MeetingRecordSimpleInfoDTO> list){
        this.list = list;
        notifyDataSetChanged();
    }

    public void addData(List<MeetingRecordSimpleInfoDTO> list) {
        if (this.list == null){
            setData(list);
        }else {
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void updateStatus(int status){
        this.status = status;
        notifyItemChanged(getItemCount() - 1);
    }

    public int getStatus(){
        return status;
    }

    public void setOnItemClickLisenter(OAMeetingMinutesItemHolder.OnItemClickListener lisenter){
        this.lisenter = lisenter;
    }
}
