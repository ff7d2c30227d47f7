/*
 * Backs a selection list in a RecyclerView whose rows come from a list of CommonSelectDto, plus
 * one extra footer row, always last, that shows the paging state. getItemCount adds that footer to
 * the list size. getItemViewType marks list positions as type 1 and the footer as type 2, and
 * onCreateViewHolder inflates a GoodsSelectHolder or a LoadingHolder to match. The owner feeds
 * rows through setList or addList and moves the footer through updateStatus, which redraws only
 * the footer. Click listeners are handed to each holder as it is bound.
 */
package com.taltevo.android.oa.goodsreceive.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.base.holder.LoadingHolder;
import com.taltevo.android.oa.goodsreceive.adapter.holder.GoodsSelectHolder;
import com.taltevo.android.oa.goodsreceive.model.bean.CommonSelectDto;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * 通用选择
 */
public class GoodsSelectAdapter extends RecyclerView.Adapter {

    private List<CommonSelectDto> list;

    private GoodsSelectHolder.OnItemClickListener listener;

    private LoadingHolder.OnItemClickListener errorClickListener;

    /**
     * Footer state read in onBindViewHolder: 1 loading, 2 error, 3 load end and hide, 4 completed
     * and hide loading, and any other value completed; it starts at 0.
     */
    private int status;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_goods_select_item, parent, false);
            return new GoodsSelectHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.loading_holder_transparent, parent, false);
            return new LoadingHolder(view, R.color.bg_transparent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GoodsSelectHolder) {
            GoodsSelectHolder viewHolder = (GoodsSelectHolder) holder;
            // Position indexes the list directly, which holds because type 1 is only given to
            // positions below list.size().
            viewHolder.bindData(list.get(position), position);
            viewHolder.setOnItemClickListener(listener);
        } else if (holder instanceof LoadingHolder) {
            switch (status) {
                case 1:
                    ((LoadingHolder) holder).loading();
                    break;
                case 2:
                    ((LoadingHolder) holder).error();
                    break;
                case 3:
                    ((LoadingHolder) holder).loadEndAndHide();
                    break;
                case 4:
                    ((LoadingHolder) holder).completedAndHideLoading();
                    break;
                default:
                    ((LoadingHolder) holder).completed();
                    break;
            }
            if (null != errorClickListener) {
                ((LoadingHolder) holder).setOnItemClickListener(errorClickListener);
            }
        }
    }

    @Override
    public int getItemCount() {
        int itemCount = 0;
        if (null != list) {
            itemCount += list.size();
        }
        // One more for the footer, so a null or empty list still gives a count of 1 and the footer
        // is shown.
        itemCount++;
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        // Example: with 3 rows, positions 0 to 2 give type 1 and position 3 gives type 2; with a
        // null or empty list, position 0 is the footer.
        if (null != list && list.size() > 0 && (position - list.size()) < 0) {
            type = 1;
        } else {
            type = 2;
        }
        return type;
    }

    public void setList(List<CommonSelectDto> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void addList(List<CommonSelectDto> list) {
        if (this.list == null) {
            setList(list);
        } else {
            // Appends into the list object already held, which is the one passed to setList
            // earlier, so the caller's list grows too.
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    public List<CommonSelectDto> getList() {
        return list;
    }

    public void setOnItemClickListener(GoodsSelectHolder.OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    public void updateStatus(int statueStatus) {
        this.status = statueStatus;
        // The footer is always the last position, so only it is rebound with the new status.
        notifyItemChanged(getItemCount() - 1);
    }

    public int getStatus() {
        return status;
    }

    public void setOnErrorClickListener(LoadingHolder.OnItemClickListener onErrorClickListener) {
        this.errorClickListener = onErrorClickListener;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
    }
}
