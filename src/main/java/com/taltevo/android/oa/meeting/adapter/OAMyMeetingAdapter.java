/*
 * Lists the user's meeting reservations followed by one trailing load-state footer. The type fixed
 * in the constructor picks the row layout: type 0 shows every reservation with the
 * unfinished-meeting holder, any other type uses the finished-meeting holder, and the footer uses
 * a transparent LoadingHolder. setData and addData replace or extend the backing list and redraw
 * all rows, while updateStatus records a load state and redraws only the footer, whose look
 * onBindViewHolder picks from that state. Click callbacks reach the OnItemClickListener passed to
 * each bound row holder.
 */
package com.taltevo.android.oa.meeting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.comment.adapter.ViewHolder;
import com.taltevo.android.oa.base.holder.LoadingHolder;
import com.taltevo.android.oa.meeting.adapter.holder.OAMeetingFinishedHolder;
import com.taltevo.android.oa.meeting.adapter.holder.OAMeetingUnFinishedHolder;
import com.taltevo.rest.meeting.reservation.MeetingReservationSimpleDTO;

import java.util.List;

/**
 * 我的会议adapter
 */
public class OAMyMeetingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<MeetingReservationSimpleDTO> list;
    private OnItemClickListener onItemClickListener;
    /**
     * Starts at 0, so the footer shows completed() until updateStatus changes it.
     */
    private int status;
    /**
     * Fixed for the adapter's lifetime; only 0 versus any other value matters in getItemViewType.
     */
    private int type;

    public OAMyMeetingAdapter(int type){
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        Context context = parent.getContext();
        View view;
        if (viewType == 0) {
            view = LayoutInflater.from(context).inflate(R.layout.oa_meeting_unfinished_item, parent, false);
            return new OAMeetingUnFinishedHolder(view);
        }else if (viewType == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.oa_meeting_finished_item, parent, false);
            return new OAMeetingFinishedHolder(view);
        } else if (viewType == 2) {
            view = LayoutInflater.from(context).inflate(R.layout.loading_holder_transparent, parent, false);
            return new LoadingHolder(view, R.color.bg_transparent);
        }
        // Fallback for a view type other than 0, 1 or 2; this adapter's getItemViewType returns
        // only those three.
        return ViewHolder.createViewHolder(context, new View(context));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof OAMeetingUnFinishedHolder) {
            MeetingReservationSimpleDTO meetingReservationSimpleDTO = list.get(position);
            OAMeetingUnFinishedHolder mOAMeetingMyUnFinishedHolder = (OAMeetingUnFinishedHolder) holder;
            mOAMeetingMyUnFinishedHolder.bindData(meetingReservationSimpleDTO);
            // The unfinished holder gets the listener only when it is non-null, while the finished
            // holder below always gets it, null included.
            if (onItemClickListener != null)
                mOAMeetingMyUnFinishedHolder.setOnItemClickListener(onItemClickListener);
        }else if (holder instanceof OAMeetingFinishedHolder) {
            MeetingReservationSimpleDTO meetingReservationSimpleDTO = list.get(position);
            OAMeetingFinishedHolder mOAMeetingFinishedHolder = (OAMeetingFinishedHolder) holder;
            mOAMeetingFinishedHolder.bindData(meetingReservationSimpleDTO);
            mOAMeetingFinishedHolder.setOnItemClickListener(onItemClickListener);
        } else if (holder instanceof LoadingHolder) {
            // The codes match the OAMeetingRoomAdapter constants, except that 4 calls
            // completedAndHideLoading rather than completed.
            switch (status) {
                case 1: //加载中
                    ((LoadingHolder) holder).loading();
                    break;
                case 3: //加载完成
                    ((LoadingHolder) holder).loadEnd();
                    break;
                case 2: //加载错误
                    ((LoadingHolder) holder).error();
                    break;
                case 0: //刷新完成
                    ((LoadingHolder) holder).completed();
                    break;
                case 4: //暂不刷新
                    ((LoadingHolder) holder).completedAndHideLoading();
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
        // The footer is always counted, so a null or empty list still yields one row.
        size++;
        return size;
    }

    @Override
    public int getItemViewType(int position) {

        // Example with two items: for type 0, positions 0 and 1 give 0 and position 2 gives 2; for
        // type 1 they give 1, 1 and 2.
        return position < ((list == null)? 0 : list.size()) ? (type == 0? 0 : 1) : 2;
    }

    public void setData(List<MeetingReservationSimpleDTO> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    public List<MeetingReservationSimpleDTO> getData() {
        return list;
    }

    /**
     * With no list yet, the incoming list becomes the backing list itself; otherwise its items are
     * appended to the list held since setData.
     */
    public void addData(List<MeetingReservationSimpleDTO> data) {
        if (list == null) {
            setData(data);
            return;
        }
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void updateStatus(int status) {
        this.status = status;
        // The footer is always the last position, so only that row is rebound with the new status.
        notifyItemChanged(getItemCount() - 1);
    }

    public int getStatus() {
        return status;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(MeetingReservationSimpleDTO meetingDTO);
        void onEditMeeting(MeetingReservationSimpleDTO meetingDTO);
        void onCancelMeeting(MeetingReservationSimpleDTO meetingDTO);
        void onEditMinutes(MeetingReservationSimpleDTO meetingDTO);
    }
}
