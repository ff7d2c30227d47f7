/*
 * Shows meeting templates in a RecyclerView with a loading footer after them, which reflects a
 * paging status and carries a click listener the caller supplies. Items and footer are told apart
 * by view type: MODEL_LIST_ITEM for positions inside the list, BOTTOM_LOADING for the extra last
 * position. Data arrives through setData or is appended by addData, and updateStatus repaints only
 * the footer.
 */
package com.taltevo.android.oa.meeting.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.base.holder.LoadingHolder;
import com.taltevo.android.oa.meeting.adapter.holder.OAMeetingModelListHolder;
import com.taltevo.rest.meeting.template.MeetingTemplateDTO;

import java.util.List;

public class OAMeetingModelListAdapter extends RecyclerView.Adapter {

    private List<MeetingTemplateDTO> list;

    /**
     * View type codes compared in onCreateViewHolder and returned by getItemViewType; 0 marks the
     * footer.
     */
    private int MODEL_LIST_ITEM = 1;
    private int BOTTOM_LOADING = 0;
    private int status;
    private LoadingHolder.OnItemClickListener errorClickListener;
    private OAMeetingModelListHolder.OnModelListClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == MODEL_LIST_ITEM){
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.oa_meeting_model_list_item, parent, false);
            return new OAMeetingModelListHolder(inflate);
        }
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_holder, parent, false);
        return new LoadingHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OAMeetingModelListHolder){
            OAMeetingModelListHolder holder1 = (OAMeetingModelListHolder) holder;
            holder1.bindData(list.get(position));
            holder1.setOnModelListClickListener(listener);
        }else if (holder instanceof LoadingHolder){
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
            ((LoadingHolder) holder).setOnItemClickListener(errorClickListener);
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (list != null){
            count += list.size();
        }
        // One extra position for the footer; an empty or null list still yields one row.
        return ++count;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 5 templates, positions 0 to 4 are items and position 5 is the footer; with
        // no templates, position 0 is the footer.
        if (list == null || list.isEmpty() || position >= list.size()){
            return BOTTOM_LOADING;
        }else
            return MODEL_LIST_ITEM;
    }

    public void setData(List<MeetingTemplateDTO> list){
        this.list = list;
        notifyDataSetChanged();
    }

    public void addData(List<MeetingTemplateDTO> list){
        if (this.list == null){
            setData(list);
        }else {
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Clears the held list in place, which is the same object passed to setData, and sends no
     * change notification of its own.
     */
    public void clearData(){
        if (list != null && !list.isEmpty()){
            list.clear();
        }
    }

    public int getListCount(){
        // Takes the footer off the count, giving the list size, or 0 when no list is held.
        return getItemCount() - 1;
    }

    public int getStatus() {
        return status;
    }

    public void updateStatus(int status){
        this.status = status;
        // getItemCount() - 1 is the footer's position.
        notifyItemChanged(getItemCount() - 1);
    }

    public void setOnModelListClickListener(OAMeetingModelListHolder.OnModelListClickListener listener){
        this.listener = listener;
    }

    public void setOnErrorClickListener(LoadingHolder.OnItemClickListener listener){
        this.errorClickListener = listener;
    }
}
