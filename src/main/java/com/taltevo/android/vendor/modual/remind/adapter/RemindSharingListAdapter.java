/*
 * Lists the members a reminder is shared with, showing avatar, name and a joined line of job
 * titles, and reports row taps through a Callback. setShareMemberDTOS replaces the list and
 * refreshes the view. Each holder keeps the member it last bound, so a tap reports the row's
 * current member.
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
import com.taltevo.rest.remind.ShareMemberDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class RemindSharingListAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty; a null list set later counts as zero items.
     */
    private List<ShareMemberDTO> shareMemberDTOS = new ArrayList<>();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is a single row type, so every position uses the sharing layout.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_remind_sharing, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        // Positions come from getItemCount, so the index always falls within the list.
        h.bindData(shareMemberDTOS.get(position));
    }


    public void setShareMemberDTOS(List<ShareMemberDTO> shareMemberDTOS) {
        this.shareMemberDTOS = shareMemberDTOS;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return shareMemberDTOS == null ? 0 : shareMemberDTOS.size();
    }

    public interface Callback {
        void onItemClick(ShareMemberDTO shareMemberDTO);
    }

    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ShareMemberDTO shareMemberDTO;

        CircleImageView ivAvatar;
        TextView tvName, tvJob;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvName = itemView.findViewById(R.id.tv_name);
            tvJob = itemView.findViewById(R.id.tv_job);

            itemView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if (shareMemberDTO == null) {
                        return;
                    }

                    if (callback != null) {
                        callback.onItemClick(shareMemberDTO);
                    }
                }
            });
        }

        void bindData(ShareMemberDTO shareMemberDTO) {
            // Stored before the null check, so a null member clears the row's tap target and later
            // taps are ignored, while the views keep their old content.
            this.shareMemberDTO = shareMemberDTO;

            if (shareMemberDTO == null) {
                return;
            }

            RequestManager.applyPortrait(ivAvatar, R.drawable.default_avatar_person, shareMemberDTO.getContactAvatar());
            tvName.setText(shareMemberDTO.getSourceName());

            // Job names are joined with slashes, skipping null entries and empty names. For
            // example, names Dev, null and Lead build "Dev/Lead/", and the last slash is removed
            // to show "Dev/Lead".
            if (CollectionUtils.isNotEmpty(shareMemberDTO.getJobPositionDTOList())) {
                tvJob.setVisibility(View.VISIBLE);
                StringBuilder builder = new StringBuilder();
                for (OrganizationJobPositionDTO j : shareMemberDTO.getJobPositionDTOList()) {
                    if (j == null) {
                        continue;
                    }
                    if (!TextUtils.isEmpty(j.getName())) {
                        builder.append(j.getName());
                        builder.append("/");
                    }
                }
                // If no job had a name, nothing was appended, and the job line is hidden instead
                // of showing empty text.
                if (builder.length() > 0) {
                    tvJob.setText(builder.deleteCharAt(builder.length() - 1));
                } else {
                    tvJob.setVisibility(View.GONE);
                }
            } else {
                tvJob.setVisibility(View.GONE);
            }
        }
    }
}
