/*
 * Shows paged park order records, followed by one trailing footer row that displays the loading
 * state. setData replaces the records and addData appends a page, while updateStatus changes the
 * footer state and rebinds only that last row. getItemViewType tells record rows apart from the
 * footer by their position.
 */
package com.taltevo.android.vendor.modual.park.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.base.holder.LoadingHolder;
import com.taltevo.android.vendor.modual.park.adapter.holder.ParkOrderRecordHolder;
import com.taltevo.android.vendor.modual.park.bean.ParkOrderRecordDto;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ParkOrderRecordAdapter extends RecyclerView.Adapter {
    private List<ParkOrderRecordDto> list;
    private OnItemClickListener listener;
    /**
     * View type for record rows. The footer uses type 0.
     */
    private static final int ORDER_RECORD = 1;
    private int status;// 0 not loading , 1 loading, 2 error, 3 end,
    private LoadingHolder.OnItemClickListener errorClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Any view type other than ORDER_RECORD gets the transparent loading footer.
        if (viewType == ORDER_RECORD) {
            View view = layoutInflater.inflate(R.layout.item_park_order_record, parent, false);
            holder = new ParkOrderRecordHolder(view);
        } else {
            View view = layoutInflater.inflate(R.layout.loading_holder_transparent, parent, false);
            holder = new LoadingHolder(view, R.color.bg_transparent);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ParkOrderRecordHolder) {
            ((ParkOrderRecordHolder) holder).bindData(list.get(position));
            // The listener is attached only when one has been set.
            if (listener != null) {
                ((ParkOrderRecordHolder) holder).setOnItemClickListener(listener);
            }
        } else if (holder instanceof LoadingHolder) {
            // Maps status to a footer state: 1 shows loading, 2 shows error, 3 shows end, and any
            // other value, including the initial 0, shows completed.
            switch (status) {
                case 1:
                    ((LoadingHolder) holder).loading();
                    break;
                case 2:
                    ((LoadingHolder) holder).error();
                    break;
                case 3:
                    ((LoadingHolder) holder).loadEnd();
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
        if (list != null) {
            count += list.size();
        }
        // The footer is always counted, so a null or empty list still gives one row. With 10
        // records the count is 11, and the footer sits at position 10.
        count += 1;
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions below the list size are records. The last position, and position 0 when the
        // list is null or empty, is the footer.
        if (CollectionUtils.isNotEmpty(list)) {
            if (position < list.size()) {
                return ORDER_RECORD;
            }
        }
        return 0;
    }

    public void setData(List<ParkOrderRecordDto> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends into the list that was last passed in, changing the caller's list in place. A null
     * or empty page is ignored, and with no list yet the page itself becomes the data.
     */
    public void addData(List<ParkOrderRecordDto> list) {
        if (CollectionUtils.isNotEmpty(list)) {
            if (this.list != null) {
                this.list.addAll(list);
                notifyDataSetChanged();
            } else {
                setData(list);
            }
        }
    }

    public List<ParkOrderRecordDto> getData() {
        return list;
    }

    public void setOnItemClickListener(ParkOrderRecordAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setErrorClickListener(LoadingHolder.OnItemClickListener errorClickListener) {
        this.errorClickListener = errorClickListener;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Only the footer is rebound, because the status affects nothing else.
     */
    public void updateStatus(int status) {
        this.status = status;
        notifyItemChanged(getItemCount() - 1);
    }

    public interface OnItemClickListener {
        void onItemClick(ParkOrderRecordDto dto);
    }
}
