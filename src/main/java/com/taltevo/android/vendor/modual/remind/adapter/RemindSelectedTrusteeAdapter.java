/*
 * Lists trustees as rows showing a contact name, with a check mark on the row whose target uid
 * matches the selected trustee set through setTrusteesDTO. setData replaces the list and refreshes
 * all rows. setTrusteesDTO only stores the selection, so the change shows on the next bind. Row
 * clicks hand the bound trustee to the registered OnItemClickListener.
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
import com.taltevo.rest.remind.dto.RemindTrusteesDTO;

import java.util.List;

public class RemindSelectedTrusteeAdapter extends RecyclerView.Adapter {

    private List<RemindTrusteesDTO> list;
    private OnItemClickListener listener;
    private RemindTrusteesDTO trusteesDTO;

    public RemindSelectedTrusteeAdapter() {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.remind_notice_setting_item, parent, false);
        return new RemindTrusteeHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RemindTrusteeHolder) {
            ((RemindTrusteeHolder) holder).bindData(list.get(position), trusteesDTO);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    public void setData(List<RemindTrusteesDTO> collections) {
        list = collections;
        notifyDataSetChanged();
    }

    public void setTrusteesDTO(RemindTrusteesDTO trusteesDTO) {
        // Does not notify the adapter; call it before setData, or refresh the rows another way,
        // for the check mark to move.
        this.trusteesDTO = trusteesDTO;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    class RemindTrusteeHolder extends RecyclerView.ViewHolder {
        /**
         * Item last bound to this holder; the click handler reads it, so a recycled holder reports
         * its current row.
         */
        RemindTrusteesDTO dto;
        private final TextView mTvTitle;
        private final ImageView mIvChooseTime;

        public RemindTrusteeHolder(View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mIvChooseTime = itemView.findViewById(R.id.iv_remind_choose_time);

            itemView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if (listener != null) {
                        // Passes the bound DTO, which is null only if the holder is clicked before
                        // any bind.
                        listener.onItemClick(dto);
                    }
                }
            });
        }

        public void bindData(RemindTrusteesDTO listDto, RemindTrusteesDTO selectedDto) {
            dto = listDto;
            mTvTitle.setText(listDto.getTargetContactName());
            if (selectedDto != null) {
                // A match needs a non-null target uid on the selection that equals the row's uid;
                // INVISIBLE rather than GONE keeps the row layout the same either way.
                if (selectedDto.getTargetUid() != null && selectedDto.getTargetUid().equals(listDto.getTargetUid())) {
                    mIvChooseTime.setVisibility(View.VISIBLE);
                } else {
                    mIvChooseTime.setVisibility(View.INVISIBLE);
                }
                return;
            }
            // With no selection, every row shows unchecked.
            mIvChooseTime.setVisibility(View.INVISIBLE);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(RemindTrusteesDTO dto);
    }
}
