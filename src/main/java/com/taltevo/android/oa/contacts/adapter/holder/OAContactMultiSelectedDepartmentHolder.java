/*
 * Binds one selected department in the multi-selection strip: its name, a description line and a
 * delete button. A delete click reports the stored entry and its bind-time position to the
 * adapter's delete listener. The delete button is disabled when the entry is marked undeletable or
 * has select status 3.
 */
package com.taltevo.android.oa.contacts.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.contacts.adapter.OAContactsMultiSelectedAdapter;
import com.taltevo.android.oa.contacts.bean.OAContactsSelected;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.organization.OrganizationDTO;

public class OAContactMultiSelectedDepartmentHolder extends RecyclerView.ViewHolder {
    private final ImageView mIvDelete;
    private final TextView mTvName;
    private final TextView mTvDesc;
    private OAContactsSelected selected;
    private OAContactsMultiSelectedAdapter.OnDeleteClickListener listener;
    /**
     * The position from the last bindData; it changes only when the row is bound again.
     */
    private int position;
    public OAContactMultiSelectedDepartmentHolder(@NonNull View view) {
        super(view);
        mIvDelete = view.findViewById(R.id.iv_delete);
        mTvName = view.findViewById(R.id.tv_name);
        mTvDesc = view.findViewById(R.id.tv_desc);
        mIvDelete.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if(listener != null){
                    listener.onDeleteClick(selected, position);
                }
            }
        });
        // The empty handler keeps the row clickable, so a tap is taken by the row and does
        // nothing.
        view.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {

            }
        });
    }

    public void bindData(OAContactsSelected selected, int position) {
        this.selected = selected;
        this.position = position;
        // A department DTO must be present; without one, reading its name throws.
        OrganizationDTO organizationDTO = selected.getOrganizationDTO();
        int selectStatus = selected.getSelectStatus();
        // For example, isUnDelete false with status 3 still blocks deletion, and isUnDelete false
        // with status 1 allows it.
        boolean deleteStatus = selected.isUnDelete() || selectStatus == 3;
        String name = organizationDTO.getName() == null ? "" : organizationDTO.getName();
        String desc = organizationDTO.getFullPathName() == null ? "" : organizationDTO.getFullPathName();
        mTvName.setText(name);
        // Falls back to the name when the full path is empty, so the line is blank only when the
        // name is empty too.
        mTvDesc.setText(TextUtils.isEmpty(desc) ? name : desc);
        // A disabled button performs no click, so its delete listener is not called.
        mIvDelete.setEnabled(!deleteStatus);
    }

    public void setOnDeleteListener(OAContactsMultiSelectedAdapter.OnDeleteClickListener listener) {
        this.listener = listener;
    }
}
