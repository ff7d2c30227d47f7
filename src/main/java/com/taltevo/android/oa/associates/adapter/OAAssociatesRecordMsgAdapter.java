/*
 * Lists moment messages, followed by a loading footer and then a bottom row that can offer older
 * history. Message rows come first, the LoadingHolder sits at position count - 2 and the bottom
 * holder is last. updateStatus redraws only the footer and setBootomViewVisiable redraws only the
 * bottom row. The organization id given to the constructor is passed to every message row when it
 * is bound.
 */
package com.taltevo.android.oa.associates.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.associates.adapter.holder.OAAssociatesRecordMsgBottomHolder;
import com.taltevo.android.oa.associates.adapter.holder.OAAssociatesRecordMsgHolder;
import com.taltevo.android.oa.base.holder.LoadingHolder;
import com.taltevo.rest.enterprisemoment.MomentMessageDTO;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class OAAssociatesRecordMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int COMPLETED = 0;
    public static final int LOADING = 1;
    public static final int ERROR = 2;
    public static final int LOADEND = 3;
    public static final int UNLOAD = 4;

    @IntDef({
            COMPLETED,
            LOADING,
            ERROR,
            LOADEND,
            UNLOAD
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {

    }

    private List<MomentMessageDTO> list;
    @Status
    private int status;
    private boolean isShow = false;

    private OAAssociatesRecordMsgHolder.OnItemClickListener onItemClickListener;
    private OAAssociatesRecordMsgBottomHolder.OnLoadingHistoryListener loadingHistoryListener;
    private long mOrganizationId;


    public OAAssociatesRecordMsgAdapter(long orgId) {
        this.mOrganizationId = orgId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 is a message and type 2 the loading footer; any other type gets the bottom
        // history row.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.oa_associates_record_msg_item, parent, false);
            return new OAAssociatesRecordMsgHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_holder, parent, false);
            return new LoadingHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.oa_associates_record_msg_bootom_item, parent, false);
        return new OAAssociatesRecordMsgBottomHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OAAssociatesRecordMsgHolder) {
            ((OAAssociatesRecordMsgHolder) holder).bindData(list.get(position), mOrganizationId);
            // A null listener leaves the holder's current listener untouched instead of clearing
            // it.
            if (onItemClickListener != null)
                ((OAAssociatesRecordMsgHolder) holder).setOnItemClickListener(onItemClickListener);
        } else if (holder instanceof LoadingHolder) {
            // Maps the load status to the footer's look, and any unlisted value is treated as
            // COMPLETED.
            switch (status) {
                case LOADING:
                    ((LoadingHolder) holder).loading();
                    break;
                case ERROR:
                    ((LoadingHolder) holder).error();
                    break;
                case LOADEND:
                    ((LoadingHolder) holder).loadEnd("- 没有更多内容 -");
                    break;
                case UNLOAD:
                    ((LoadingHolder) holder).completedAndHideLoading();
                    break;
                case COMPLETED:
                default:
                    ((LoadingHolder) holder).completed();
                    break;
            }
        } else if (holder instanceof OAAssociatesRecordMsgBottomHolder) {
            ((OAAssociatesRecordMsgBottomHolder) holder).bindData(isShow);
            if (loadingHistoryListener != null)
                ((OAAssociatesRecordMsgBottomHolder) holder).setOnLoadingHistoryLisenter(loadingHistoryListener);
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (list != null) {
            count += list.size();
        }
        // Two fixed rows are added after the messages, the loading footer and the bottom row, so
        // an empty or null list still gives 2.
        count++;
        count++;
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // With 4 messages, positions 0 to 3 are type 1, position 4 (equal to size) is the footer
        // and position 5 is the bottom row.
        if (list != null && list.size() > 0) {
            if (position < list.size()) {
                return 1;
            } else if (position == list.size()) {
                return 2;
            }
            return 3;
        } else {
            // With no messages, position 0 is the footer and position 1 is the bottom row.
            if (position == 0) {
                return 2;
            }
            return 3;
        }
    }

    public void setData(List<MomentMessageDTO> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<MomentMessageDTO> getData() {
        // Returns the backing list itself, so changes made to it show on screen only after the
        // next notify.
        return list;
    }

    public void addData(List<MomentMessageDTO> list) {
        if (this.list == null) {
            setData(list);
        } else {
            // Appends into the list passed to setData, which must therefore support addAll; every
            // row is redrawn afterwards.
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void updateStatus(int status) {
        this.status = status;
        // The loading footer is second from last, one row above the bottom row.
        notifyItemChanged(getItemCount() - 2);
    }

    public int getStatus() {
        return status;
    }

    public void setBootomViewVisiable(boolean isShow) {
        this.isShow = isShow;
        // The bottom row is always the last position.
        notifyItemChanged(getItemCount() - 1);
    }

    public boolean isIsShow() {
        return isShow;
    }

    public void setOnLoadingHistoryListener(OAAssociatesRecordMsgBottomHolder.OnLoadingHistoryListener onLoadingHistoryListener) {
        this.loadingHistoryListener = onLoadingHistoryListener;
    }

    public void setOnItemClickListener(OAAssociatesRecordMsgHolder.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
