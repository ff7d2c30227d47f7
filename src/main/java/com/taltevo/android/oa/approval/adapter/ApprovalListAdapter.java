package com.taltevo.android.oa.approval.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.enterpriseApproval.EnterpriseApprovalDTO;
import com.taltevo.rest.enterpriseApproval.EnterpriseApprovalGroupDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * The approvals the user may start, flattened into one list: each group's name as a header row,
 * then its approvals. A click on an approval row reports its DTO.
 */
public class ApprovalListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_GROUP = 1;
    private static final int TYPE_APPROVAL = 2;

    /**
     * A String row is a group header and an EnterpriseApprovalDTO row is an approval.
     * getItemViewType relies on no other type being added.
     */
    private final List<Object> mRows = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, EnterpriseApprovalDTO data);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setData(List<EnterpriseApprovalGroupDTO> groups) {
        mRows.clear();
        if (groups != null) {
            for (EnterpriseApprovalGroupDTO group : groups) {
                // Null groups and groups without approvals get no header. A group whose approvals
                // are all null still gets a header with no rows under it.
                if (group == null || group.getApprovals() == null || group.getApprovals().isEmpty()) {
                    continue;
                }
                // A null name becomes "" so the header row is still a String for the cast in
                // onBindViewHolder.
                mRows.add(group.getGroupName() == null ? "" : group.getGroupName());
                for (EnterpriseApprovalDTO approval : group.getApprovals()) {
                    if (approval != null) {
                        mRows.add(approval);
                    }
                }
            }
        }
        // The whole list is replaced, so every row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is not an approval DTO is shown as a group header.
        return mRows.get(position) instanceof EnterpriseApprovalDTO ? TYPE_APPROVAL : TYPE_GROUP;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_APPROVAL) {
            return new ApprovalHolder(inflater.inflate(R.layout.item_approval_list, parent, false));
        }
        return new GroupHolder(inflater.inflate(R.layout.item_approval_list_group, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object row = mRows.get(position);
        // The casts hold because the holder type comes from getItemViewType for the same row.
        if (holder instanceof ApprovalHolder) {
            ((ApprovalHolder) holder).bind((EnterpriseApprovalDTO) row);
        } else if (holder instanceof GroupHolder) {
            ((GroupHolder) holder).mTvName.setText((String) row);
        }
    }

    @Override
    public int getItemCount() {
        return mRows.size();
    }

    private static class GroupHolder extends RecyclerView.ViewHolder {
        private final TextView mTvName;

        GroupHolder(View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_approval_group_name);
        }
    }

    /**
     * Not static, so the click can reach the adapter's listener.
     */
    private class ApprovalHolder extends RecyclerView.ViewHolder {
        private final TextView mTvName;
        private EnterpriseApprovalDTO mData;

        ApprovalHolder(View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_approval_name);
            itemView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View view) {
                    // mData is null before the first bind, and clicks then are ignored.
                    if (mOnItemClickListener != null && mData != null) {
                        mOnItemClickListener.onItemClick(view, mData);
                    }
                }
            });
        }

        void bind(EnterpriseApprovalDTO data) {
            mData = data;
            // A null approval name shows as empty text.
            mTvName.setText(data.getApprovalName() == null ? "" : data.getApprovalName());
        }
    }
}
