package com.taltevo.android.oa.enterprisenotice.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.base.holder.LoadingHolder;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.notice.MyEnterpriseNoticeDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Enterprise notices followed by one paging footer. Footer status: 0 idle (more may be loaded),
 * 1 loading, 2 no more notices.
 */
public class EnterpriseNoticeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_NOTICE = 1;
    private static final int TYPE_FOOTER = 2;

    private List<MyEnterpriseNoticeDTO> mEnterpriseNoticeList = new ArrayList<>();
    private long mUnReadCount;
    private int mStatus;
    private OnEnterpriseNoticeListItemClickListener mListener;

    public interface OnEnterpriseNoticeListItemClickListener {
        void onItemClick(MyEnterpriseNoticeDTO enterpriseNoticeDTO);
    }

    public void setOnEnterpriseNoticeListItemClickListener(OnEnterpriseNoticeListItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Replaces the notices (the first page) and the organization's unread count.
     */
    public void setEnterpriseNoticeData(List<MyEnterpriseNoticeDTO> list, long unReadCount) {
        // Copied, so later appends never change the caller's list, and a null list becomes empty.
        mEnterpriseNoticeList = list == null ? new ArrayList<>() : new ArrayList<>(list);
        mUnReadCount = unReadCount;
        notifyDataSetChanged();
    }

    public void addEnterpriseNoticeData(List<MyEnterpriseNoticeDTO> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // The old size is the footer's position, so the new notices are inserted before the footer
        // and the footer moves down.
        int start = mEnterpriseNoticeList.size();
        mEnterpriseNoticeList.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public List<MyEnterpriseNoticeDTO> getEnterpriseNoticeList() {
        // This is the live list. Changing it requires notifying the adapter.
        return mEnterpriseNoticeList;
    }

    public long getUnReadCount() {
        return mUnReadCount;
    }

    public void updateStatus(int status) {
        mStatus = status;
        // The footer is always the last item, at position 0 when there are no notices.
        notifyItemChanged(getItemCount() - 1);
    }

    public int getStatus() {
        return mStatus;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position from the list size onward is the footer, and getItemCount allows exactly
        // one such position.
        return position < mEnterpriseNoticeList.size() ? TYPE_NOTICE : TYPE_FOOTER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_NOTICE) {
            return new NoticeHolder(inflater.inflate(R.layout.item_enterprise_notice, parent, false));
        }
        // Any type other than a notice gets the footer holder.
        return new LoadingHolder(inflater.inflate(R.layout.loading_holder_transparent, parent, false), R.color.bg_transparent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NoticeHolder) {
            ((NoticeHolder) holder).bind(mEnterpriseNoticeList.get(position));
        } else if (holder instanceof LoadingHolder) {
            LoadingHolder loadingHolder = (LoadingHolder) holder;
            // Any status other than 1 or 2 is treated as idle.
            switch (mStatus) {
                case 1:
                    loadingHolder.loading();
                    break;
                case 2:
                    // With no notice at all the page's empty view speaks; the footer stays blank.
                    if (mEnterpriseNoticeList.isEmpty()) {
                        loadingHolder.loadEndAndHide();
                    } else {
                        loadingHolder.loadEnd();
                    }
                    break;
                default:
                    loadingHolder.completed();
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // The extra item is the footer, so the count is never 0.
        return mEnterpriseNoticeList.size() + 1;
    }

    private class NoticeHolder extends RecyclerView.ViewHolder {
        private final TextView mTvTitle;
        private final View mUnreadDot;
        private MyEnterpriseNoticeDTO mDto;

        NoticeHolder(View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_enterprise_notice_title);
            mUnreadDot = itemView.findViewById(R.id.iv_enterprise_notice_unread);
            itemView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View view) {
                    // mDto stays null until the first bind, so a tap before that is ignored.
                    if (mListener != null && mDto != null) {
                        mListener.onItemClick(mDto);
                    }
                }
            });
        }

        void bind(MyEnterpriseNoticeDTO dto) {
            mDto = dto;
            // A null notice shows an empty title and no unread dot.
            mTvTitle.setText(dto == null ? "" : dto.getTitle());
            // A read flag of 0 means unread; a null flag counts as read.
            boolean unread = dto != null && dto.getReadFlag() != null && dto.getReadFlag() == 0;
            mUnreadDot.setVisibility(unread ? View.VISIBLE : View.GONE);
        }
    }
}
