/*
 * Binds one selected label in the multi-selection strip: the label name, its group name and a
 * delete button. A delete click passes the stored entry and its bind-time position to the
 * adapter's listener, and the empty row handler takes row taps. The delete button is disabled for
 * undeletable entries or select status 3, the same rule the department row uses.
 */
package com.taltevo.android.oa.contacts.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.contacts.adapter.OAContactsMultiSelectedAdapter;
import com.taltevo.android.oa.contacts.bean.OAContactsSelectLabel;
import com.taltevo.android.oa.contacts.bean.OAContactsSelected;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.neworganization.LabelDTO;

public class OAContactMultiSelectedHolder extends RecyclerView.ViewHolder {
    private final ImageView mIvDelete;
    private final TextView mTvName;
    private final TextView mTvDesc;
    private OAContactsSelected selected;
    private OAContactsMultiSelectedAdapter.OnDeleteClickListener listener;
    /**
     * The position from the last bindData; it changes only when the row is bound again.
     */
    private int position;
    public OAContactMultiSelectedHolder(@NonNull View view) {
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
        // The entry must carry a label wrapper; only the label DTO inside it may be null.
        OAContactsSelectLabel label = selected.getLabel();
        int selectStatus = selected.getSelectStatus();
        boolean deleteStatus = selected.isUnDelete() || selectStatus == 3;
        LabelDTO labelDTO = label.getLabelDTO();
        // Without a label DTO the texts keep what the recycled row last showed, while the delete
        // state below is still updated.
        if(labelDTO != null){
            String name = labelDTO.getName() == null ? "" : labelDTO.getName();
            // The description is the group name, or empty when there is none; unlike the
            // department row it does not fall back to the name.
            String desc = labelDTO.getLabelGroupName() == null ? "" : labelDTO.getLabelGroupName();
            mTvName.setText(name);
            mTvDesc.setText(desc);
        }
        // Set outside the DTO check, so every bind updates whether delete can fire.
        mIvDelete.setEnabled(!deleteStatus);
    }

    public void setOnDeleteListener(OAContactsMultiSelectedAdapter.OnDeleteClickListener listener) {
        this.listener = listener;
    }
}
