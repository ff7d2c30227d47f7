/*
 * Lists work report values in a RecyclerView with a trailing loading footer that exists only when
 * the list has data. getItemCount is the list size plus one, or 0 for a null or empty list, and
 * getItemViewType calls every position but the last type 1 and the last type 2. Report rows store
 * their position as the view tag so one shared click listener can hand that position to the
 * outside listener. setStopLoadingMore decides whether the footer is drawn at full size or
 * collapsed. setData and removeReport change the list without calling any notify method, so
 * callers refresh the view themselves.
 */
package com.taltevo.android.oa.workreport.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.workreport.holder.WorkReportReciverListHolder;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.rest.workReport.WorkReportValDTO;

import java.util.ArrayList;
import java.util.List;

public class WorkReportReciverListAdapter  extends RecyclerView.Adapter {
    private static final String TAG = WorkReportReciverListAdapter.class.getSimpleName();
    private List<WorkReportValDTO> mList;
    private OnWorkReportReciverListItemClickListener mOnWorkReportTableListItemClickListener;
    private LoadingFooter mLoadingFooter;
    private boolean mIsStopLoadingMore = false;

    /**
     * One listener instance is shared by every row and reads the row's position from the tag set
     * in onBindViewHolder, so the tag must be an Integer before a click.
     */
    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (mOnWorkReportTableListItemClickListener != null){
                mOnWorkReportTableListItemClickListener.onWorkReportReciverListItemClick(v, (int)v.getTag());
            }
        }
    };

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            // View type 1 is a report row; its click goes through the shared listener.
            WorkReportReciverListHolder holder = new WorkReportReciverListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workreport_reciver_list, null));
            holder.itemView.setOnClickListener(mildClickListener);
            return holder;
        }else{
            // The footer is created once and its single view is reused; if that view is still
            // attached to a parent it is detached first, since a view can have only one parent.
            if (mLoadingFooter == null){
                mLoadingFooter = new LoadingFooter(parent.getContext());
                // The footer shows only while more can load, so it shows the loading indicator.
                mLoadingFooter.setState(LoadingFooter.State.Loading);
            }
            View view = mLoadingFooter.getView();
            ViewGroup viewGroup = (ViewGroup)view.getParent();
            if (viewGroup != null)
                viewGroup.removeView(view);

            return new RecyclerView.ViewHolder(view) {};
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 1){
            WorkReportReciverListHolder item = (WorkReportReciverListHolder)holder;
            // The tag is the adapter position at bind time, read back by the click listener.
            item.itemView.setTag(position);
            item.bindData(mList.get(position));
            item.showDivider();
        }else{
            // When loading has stopped, the footer is shrunk to 0 by 0 and hidden so no blank
            // space stays at the end; otherwise it spans the display width and is 48 dp high.
            if (mIsStopLoadingMore){
                RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(0, 0);
                mLoadingFooter.getView().setLayoutParams(layoutParams);
                mLoadingFooter.getView().setVisibility(View.GONE);
            }else {
                RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(StaticUtils.getDisplayWidth(), StaticUtils.dpToPixel(48));
                mLoadingFooter.getView().setLayoutParams(layoutParams);
                mLoadingFooter.getView().setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 5 reports give a count of 6, with positions 0 to 4 as rows and 5 as the footer.
        return position < getItemCount()-1? 1 : 2;
    }

    @Override
    public int getItemCount() {
        // An empty list drops the footer too, so an empty result shows no rows at all.
        return mList != null && mList.size() != 0 ? mList.size() + 1 : 0;
    }

    public WorkReportValDTO getItem(int position) {
        // Null for the footer position or any out-of-range index.
        return mList != null && mList.size() > position && position >= 0? mList.get(position) : null;
    }

    public List<WorkReportValDTO> getData() {
        // Returns a fresh empty list when none is set, so additions to it are not kept.
        return mList != null ? mList : new ArrayList<>();
    }

    public boolean isStopLoadingMore() {
        return mIsStopLoadingMore;
    }

    public void setStopLoadingMore(boolean mIsStopLoadingMore) {
        this.mIsStopLoadingMore = mIsStopLoadingMore;
    }

    /**
     * isResetData true replaces the list by reference, null included; false appends the page to
     * the current list, creating one first if needed, and ignores a null page.
     */
    public void setData(List<WorkReportValDTO> mList, boolean isResetData) {
        if (isResetData){
            this.mList = mList;
        }else{
            if (mList == null){
                return;
            }
            if (this.mList == null){
                this.mList = new ArrayList<WorkReportValDTO>();
            }
            this.mList.addAll(mList);
        }
    }

    public void setData(List<WorkReportValDTO> mList) {
        setData(mList, true);
    }

    public void setOnWorkReportReciverListItemClickListener(OnWorkReportReciverListItemClickListener mOnWorkReportTableListItemClickListener) {
        this.mOnWorkReportTableListItemClickListener = mOnWorkReportTableListItemClickListener;
    }

    public interface OnWorkReportReciverListItemClickListener{
        void onWorkReportReciverListItemClick(View v, int position);
    }

    /**
     * Removes the first entry matching both ids and returns it, or null if none matches. Returning
     * right after the remove ends the loop before the iterator is advanced again.
     */
    public WorkReportValDTO removeReport(long reportId, long reportValId){
        if (mList != null) {
            for (WorkReportValDTO report : mList) {
                long rId = report.getReportId();
                long rvId = report.getReportValId();
                if (reportId == rId && reportValId == rvId){
                    mList.remove(report);
                    return report;
                }
            }
        }
        return null;
    }
}
