/*
 * Shows broadcasts in a RecyclerView with a load-more footer as the final row. There is no header,
 * so adapter positions equal list indices, and the footer's indicator visibility follows
 * isStopLoadingMore.
 */
package com.taltevo.android.group.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.indicator.IndicatorView;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.rest.group.BroadcastDTO;

import java.util.ArrayList;
import java.util.List;

public class BroadcastAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes that getItemViewType returns and onCreateViewHolder switches on; any other
     * code makes onCreateViewHolder return null.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    /**
     * Holds the caller's list by reference, so additions by the caller show after a notify call.
     */
    private List<BroadcastDTO> mBroadcastDTOs = new ArrayList<>();
    private boolean isStopLoadingMore = true;

    public BroadcastAdapter(List<BroadcastDTO> broadcastDTOs) {
        mBroadcastDTOs = broadcastDTOs;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case TYPE_ITEM:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_broadcast, parent, false);
                return new ViewHolder(view);
            case TYPE_FOOTER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_load_more, parent, false);
                return new FooterViewHolder(view);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            // No header row exists, so the position indexes the list directly.
            BroadcastDTO broadcastDTO = mBroadcastDTOs.get(position);
            ((ViewHolder) holder).bindView(broadcastDTO);
        } else if (holder instanceof FooterViewHolder){
            ((FooterViewHolder) holder).setVisibility(isStopLoadingMore ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 2 broadcasts the count is 3, so positions 0 and 1 are items and 2 is the
        // footer; with none, position 0 is the footer.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        return mBroadcastDTOs.size() + 1;
    }

    /**
     * Rebinds every row so the footer picks up the new indicator visibility.
     */
    public void setStopLoadingMore(boolean stopLoadingMore) {
        isStopLoadingMore = stopLoadingMore;
        notifyDataSetChanged();
    }

    public boolean isStopLoadingMore() {
        return isStopLoadingMore;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTitle;
        TextView mContent;
        TextView mCreateTime;
        TextView mCreator;

        public ViewHolder(View itemView) {
            super(itemView);
            mTitle = (TextView) itemView.findViewById(R.id.title);
            mContent = (TextView) itemView.findViewById(R.id.content);
            mCreateTime = (TextView) itemView.findViewById(R.id.create_time);
            mCreator = (TextView) itemView.findViewById(R.id.creator);
        }

        /**
         * Shows the create time formatted by DateUtils from its millisecond value, and the
         * creator's name through the club_from_user format string.
         */
        public void bindView(BroadcastDTO broadcast) {
            mTitle.setText(broadcast.getTitle());
            mCreateTime.setText(DateUtils.formatTime(broadcast.getCreateTime().getTime(), mCreateTime.getContext()));
            mCreator.setText(mCreator.getContext().getString(R.string.club_from_user, broadcast.getCreatorName()));
            mContent.setText(broadcast.getContent());
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        private IndicatorView progressBar;

        public FooterViewHolder(View view) {
            super(view);
            progressBar = (IndicatorView) view.findViewById(R.id.loading_view);
        }

        public void setVisibility(int visibility) {
            progressBar.setVisibility(visibility);
        }
    }

}
