/*
 * Lists reminder categories, marks the one whose id matches selectId, and ends with a trailing add
 * row. The add row sits at the last position, found by comparing against getItemCount, and only
 * the rows before it bind data. Category clicks and the add row both report through one listener.
 * The adapter does not change the selection on a click, so the owner calls setSelectId to move the
 * mark.
 */
package com.taltevo.android.vendor.modual.remind.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.remind.dto.RemindTagsDTO;

import java.util.List;

public class RemindCategorySettingAdapter extends RecyclerView.Adapter {

    private List<RemindTagsDTO> list;
    /**
     * Starts at 0, so no row is marked until the owner sets an id, unless some category's id is 0.
     */
    private long selectId;
    private OnItemClickListener listener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new AddHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.remind_add_category_setting_item, parent, false));
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.remind_notice_setting_item, parent, false);
        return new RemindSettingHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            RemindSettingHolder settingHolder = (RemindSettingHolder) holder;
            // selectId is read at bind time, so changing it needs the full rebind that setSelectId
            // triggers.
            settingHolder.bindData(list.get(position), selectId);
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot holds the add row. A null list still gives that single row, and three
        // categories give a count of 4.
        return list == null ? 1 : list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getItemCount() - 1) {
            return 0;
        }
        return 1;
    }

    public void setData(List<RemindTagsDTO> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setSelectId(long selectId) {
        this.selectId = selectId;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    class RemindSettingHolder extends RecyclerView.ViewHolder {

        private final TextView mTvTitle;
        private final ImageView mIvChooseTime;
        /**
         * Updated on every bind, so the listener attached once in the constructor reports the
         * category this recycled view now shows.
         */
        RemindTagsDTO dto;

        public RemindSettingHolder(View itemView) {
            super(itemView);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            mIvChooseTime = (ImageView) itemView.findViewById(R.id.iv_remind_choose_time);
            itemView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(dto);
                    }
                }
            });
        }

        public void bindData(RemindTagsDTO dto, long selectId){
            this.dto = dto;
            String remindDisplayName = dto.getName();
            Long id = dto.getId();
            mTvTitle.setText(remindDisplayName);

            // The boxed id is unboxed only after the null check, so a category without an id is
            // never marked. INVISIBLE still reserves the icon's space in the row layout.
            if (id != null && id == selectId) {
                mIvChooseTime.setVisibility(View.VISIBLE);
            } else {
                mIvChooseTime.setVisibility(View.INVISIBLE);
            }
        }
    }

    class AddHolder extends RecyclerView.ViewHolder {
        public AddHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if (listener != null) {
                        listener.onAddClick();
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(RemindTagsDTO remindTagsDTO);
        void onAddClick();
    }
}
