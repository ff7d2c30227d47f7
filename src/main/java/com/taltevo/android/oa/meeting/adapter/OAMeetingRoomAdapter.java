/*
 * Feeds a RecyclerView a list of meeting-room entries followed by one trailing footer row that
 * shows the paging load state. getItemCount adds one to the list size, getItemViewType marks rows
 * inside the list as type 1 and the footer as type 2, and onCreateViewHolder inflates an order
 * item holder or a transparent LoadingHolder to match. setData, addData and clearData replace or
 * change the shared list and redraw every row, while updateStatus stores a load state and redraws
 * only the footer. The query date given to setData is passed to each bound item.
 */
package com.taltevo.android.oa.meeting.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.base.holder.LoadingHolder;
import com.taltevo.android.oa.meeting.adapter.holder.OAMeetingOrderItemHolder;
import com.taltevo.rest.meeting.room.MeetingRoomDetailInfoDTO;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * 会议室adapter
 */
public class OAMeetingRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until setData or addData runs; setData keeps the caller's list object itself, so later
     * addAll and clear calls change that same list.
     */
    private List<MeetingRoomDetailInfoDTO> list;
    private Long queryDate;
    /**
     * Starts at 0, which is COMPLETED, so the footer shows the completed state until updateStatus
     * is called.
     */
    private int status;
    private OAMeetingOrderItemHolder.OnItemClickListener listener;

    public static final int COMPLETED = 0; //刷新完成
    public static final int LOADING = 1; //加载中
    public static final int ERROR = 2; //加载错误
    public static final int LOADEND = 3; //加载完成
    public static final int UNLOAD = 4; //暂不刷新

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({COMPLETED, LOADING, ERROR, LOADEND,UNLOAD})
    public @interface Status {

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view;
        // Type 1 is returned only for positions inside the list, so list.get in onBindViewHolder
        // stays in range for these holders.
        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.oa_meeting_order_item, parent, false);
            return new OAMeetingOrderItemHolder(view);
        }else{
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_holder_transparent, parent, false);
            return new LoadingHolder(view, R.color.bg_transparent);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OAMeetingOrderItemHolder){
            OAMeetingOrderItemHolder mOAMeetingRoomOrderHolder = (OAMeetingOrderItemHolder) holder;
            mOAMeetingRoomOrderHolder.bindData(list.get(position), queryDate);
            // The listener is set only when non-null, so a recycled holder keeps whatever listener
            // it was given before.
            if (listener != null)
                mOAMeetingRoomOrderHolder.setOnItemClickListener(listener);
        } else if (holder instanceof LoadingHolder) {
            // UNLOAD and any unknown value fall back to the same completed() look as COMPLETED.
            switch (status) {
                case LOADING:
                    ((LoadingHolder) holder).loading();
                    break;
                case LOADEND:
                    ((LoadingHolder) holder).loadEnd();
                    break;
                case ERROR:
                    ((LoadingHolder) holder).error();
                    break;
                case COMPLETED:
                    ((LoadingHolder) holder).completed();
                    break;
                case UNLOAD:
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

        int size = 0;
        if (list != null) {
            size += list.size();
        }
        // The footer row is always counted, so a null or empty list still yields one row.
        size++;
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        // Example with three rooms: positions 0 to 2 give 1 and position 3 gives 2; with a null or
        // empty list, position 0 gives 2.
        return list != null && list.size() > 0 && (position - list.size() < 0 )? 1 : 2;
    }

    public List<MeetingRoomDetailInfoDTO> getData() {
        return list;
    }

    /**
     * Does nothing when no list has been set; the clear also empties the list object the caller
     * passed to setData.
     */
    public void clearData(){
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    public void setData(List<MeetingRoomDetailInfoDTO> data, Long queryDate) {
        this.list = data;
        this.queryDate = queryDate;
        notifyDataSetChanged();
    }

    public void addData(List<MeetingRoomDetailInfoDTO> data) {
        if (list == null) {
            // With no list yet, the incoming list becomes the backing list and the current
            // queryDate is kept.
            setData(data, queryDate);
            return;
        }
        // Appends to the list object held since setData, so the caller's list grows too.
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void updateStatus(@Status int status) {
        this.status = status;
        // The footer is always the last position, so only that row is rebound with the new status.
        notifyItemChanged(getItemCount() - 1);
    }

    public @Status
    int getStatus() {
        return status;
    }

    public void setOnItemClickLisenter(OAMeetingOrderItemHolder.OnItemClickListener listener) {
        this.listener = listener;
    }
}
