/*
 * Shows the people who viewed a reminder, each with an avatar, a name and slash-joined job titles,
 * followed by one add row at the end. getItemCount reserves the final slot for the add row and
 * getItemViewType picks it out, so binding reads data only for the rows before it. Row clicks and
 * the add button both report to a single callback, and nothing in the adapter changes the list
 * itself.
 */
package com.taltevo.android.vendor.modual.remind.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.rest.organization.OrganizationJobPositionDTO;
import com.taltevo.rest.remind.dto.RemindBrowsinglogsDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class RemindBrowsingListAdapter extends RecyclerView.Adapter {

    private List<RemindBrowsinglogsDTO> browsingLogsDTOS = new ArrayList<>();
    private Callback callback;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new AddHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.remind_add_browsing_logs_item,parent,false));
        }
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_workmate_remind_history,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Position count-1 is the add row, which has no data to bind. Every earlier position maps
        // one to one onto the list.
        if (getItemViewType(position) == 0) {
            ((ViewHolder)holder).bindData(browsingLogsDTOS.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // The add row is counted even when the list is null, so that case shows only the add row.
        return browsingLogsDTOS != null ? 1 + browsingLogsDTOS.size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position before the last slot is a person row (type 0). For two logs, positions 0
        // and 1 are people and position 2 is type 1, the add row.
        if (position < getItemCount() - 1) {
            return 0;
        }
        return 1;
    }

    public void setBrowsingLogsDTOS(List<RemindBrowsinglogsDTO> browsingLogsDTOS) {
        this.browsingLogsDTOS = browsingLogsDTOS;
        notifyDataSetChanged();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Refreshed on each bind and read by the click listener. This lets a listener set once in
         * the constructor report whichever log this recycled view currently shows.
         */
        RemindBrowsinglogsDTO browsingLogsDTO;
        CircleImageView ivAvatar;
        TextView tvName;
        TextView tvJob;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivAvatar = (CircleImageView) itemView.findViewById(R.id.iv_avatar);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvJob = (TextView) itemView.findViewById(R.id.tv_job);

            itemView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    // A null log can be bound, and a click on such a row is dropped instead of
                    // being sent to the callback.
                    if (browsingLogsDTO == null) {
                        return;
                    }
                    if (callback != null) {
                        callback.onItemClick(browsingLogsDTO);
                    }
                }
            });
        }

        void bindData(RemindBrowsinglogsDTO browsingLogsDTO) {
            this.browsingLogsDTO = browsingLogsDTO;
            if (browsingLogsDTO == null) {
                return;
            }
            RequestManager.applyPortrait(ivAvatar, R.drawable.default_avatar_person,browsingLogsDTO.getContactAvatar());
            tvName.setText(browsingLogsDTO.getContactName());

            // Builds the job line by appending each non-empty position name plus a slash, then
            // cutting the final slash: names A, empty, B give A/B. If every entry is null or has
            // no name, the builder stays empty and the line is hidden, the same as for an empty
            // list.
            if (CollectionUtils.isNotEmpty(browsingLogsDTO.getJobPositionDTOList())) {
                tvJob.setVisibility(View.VISIBLE);
                StringBuilder sb = new StringBuilder();
                for (OrganizationJobPositionDTO organizationJobPositionDTO : browsingLogsDTO.getJobPositionDTOList()) {
                    if (organizationJobPositionDTO == null || TextUtils.isEmpty(organizationJobPositionDTO.getName())) {
                        continue;
                    }
                    sb.append(organizationJobPositionDTO.getName()).append("/");
                }
                if (sb.length() > 0) {
                    sb = sb.deleteCharAt(sb.length()-1);
                    tvJob.setText(sb);
                } else {
                    tvJob.setVisibility(View.GONE);
                }
            } else {
                tvJob.setVisibility(View.GONE);
            }
        }
    }

    class AddHolder extends RecyclerView.ViewHolder {
        public AddHolder(@NonNull View itemView) {
            super(itemView);
            itemView.findViewById(R.id.btn_add).setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if (callback != null) {
                        callback.onAddClick();
                    }
                }
            });
        }
    }

    public interface Callback {
        void onAddClick();
        void onItemClick(RemindBrowsinglogsDTO browsingLogsDTO);
    }
}
