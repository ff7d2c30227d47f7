/*
 * Feeds a RecyclerView with meeting rows. onCreateViewHolder inflates one item layout into an
 * OAMeetingContentHolder. onBindViewHolder hands that holder the DTO at its position, plus the
 * click listener if one is set. The list is held by reference, so setData, addData and clearData
 * change that shared list and then call notifyDataSetChanged to redraw every row. A null list
 * counts as zero rows.
 */
package com.taltevo.android.modual.standardlaunchpad.view.cardextension.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.modual.standardlaunchpad.view.cardextension.adapter.holder.OAMeetingContentHolder;
import com.taltevo.rest.meeting.MeetingDashboardDTO;

import java.util.List;

/**
 * @Description : OA会议RecyclerViewAdapter
 */
public class OAMeetingContentAdapter extends RecyclerView.Adapter{

    /**
     * Null until setData or addData is first called; getItemCount, addData and clearData all check
     * for that state.
     */
    private List<MeetingDashboardDTO> list;

    private LayoutInflater mInflater; //获取LayoutInflate实例来加载布局
    private OAMeetingContentHolder.OnItemClickListener lisenter;

    public OAMeetingContentAdapter(LayoutInflater inflater) {
        mInflater = inflater;
    }

    //创建新View，被LayoutManager所调用
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.oa_meeting_content_view_item, parent, false);
        return new OAMeetingContentHolder (view);
    }

    /**
     * 将数据与界面进行绑定的操作
     * @param holder
     * @param position 会议列表的position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The listener is pushed again on every bind because holders are reused across positions;
        // when no listener is set, a reused holder keeps whatever it was given before.
        if(holder instanceof OAMeetingContentHolder){
            OAMeetingContentHolder meetingContentHolder = (OAMeetingContentHolder)holder;
            meetingContentHolder.bindData(list.get(position));
            if(null != lisenter) {
                meetingContentHolder.setOnItemClickListener(lisenter);
            }
        }
    }

    @Override
    public int getItemCount() {
        return null == list ? 0 : list.size();
    }

    /**
     * 获取所有数据
     */
    public List<MeetingDashboardDTO> getData(){
        return list;
    }

    /**
     * 设置数据
     */
    public void setData(List<MeetingDashboardDTO> data){
        this.list = data;
        notifyDataSetChanged();
    }

    /**
     * 添加数据
     */
    public void addData(List<MeetingDashboardDTO> data){
        // With no list yet, the caller's list object itself is adopted; after that, items are
        // appended into it, so the list must support addAll.
        if(null == this.list){
            setData(data);
        } else {
            this.list.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * 清除数据
     */
    public void clearData(){
        // Clears and notifies so the RecyclerView drops the old rows.
        if(null != this.list) {
            this.list.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * 设置点击事件监听
     */
    public void setOnItemClickLisenter(OAMeetingContentHolder.OnItemClickListener listener){
        this.lisenter = listener;
    }

}
