/*
 * Lists reminder-time settings, one row per entry, and marks the entry whose type id equals the
 * chosen remindTypeId. A row click hands that entry to the listener. The adapter leaves the marked
 * choice unchanged, so the owner calls setRemindTypeId to move the mark, which rebinds every row.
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
import com.taltevo.rest.remind.RemindSettingDTO;

import java.util.List;

public class RemindNoticeSettingAdapter extends RecyclerView.Adapter {

    private List<RemindSettingDTO> list;
    /**
     * Defaults to 0, so until the owner sets a value, only an entry with type id 0 is marked.
     */
    private int remindTypeId;
    private OnItemClickListener listener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.remind_notice_setting_item, parent, false);
        return new RemindSettingHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only RemindSettingHolder is ever created, so every row passes this check. There is no
        // add row here: the count is the list size alone, and 0 for a null list.
        if (holder instanceof RemindSettingHolder) {
            RemindSettingHolder settingHolder = (RemindSettingHolder) holder;
            settingHolder.bindData(list.get(position), remindTypeId);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setData(List<RemindSettingDTO> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setRemindTypeId(int remindTypeId) {
        this.remindTypeId = remindTypeId;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    class RemindSettingHolder extends RecyclerView.ViewHolder {

        private final TextView mTvTitle;
        private final ImageView mIvChooseTime;

        public RemindSettingHolder(View itemView) {
            super(itemView);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            mIvChooseTime = (ImageView) itemView.findViewById(R.id.iv_remind_choose_time);
        }

        public void bindData(RemindSettingDTO dto, int remindTypeId){
            String remindDisplayName = dto.getRemindDisplayName();
            Integer remindTypeId1 = dto.getRemindTypeId();
            mTvTitle.setText(remindDisplayName);

            // The Integer is unboxed only after the null check, so entries without a type id are
            // never marked.
            if (remindTypeId1 != null && remindTypeId1 == remindTypeId) {
                mIvChooseTime.setVisibility(View.VISIBLE);
            } else {
                mIvChooseTime.setVisibility(View.INVISIBLE);
            }

            // A new listener that captures this dto is set on each bind, so a recycled row always
            // reports the entry it currently shows.
            itemView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(dto);
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(RemindSettingDTO dto);
    }
}
