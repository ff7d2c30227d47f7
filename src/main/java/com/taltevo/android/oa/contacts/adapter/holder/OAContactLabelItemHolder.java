/*
 * Binds one label row in the label selection list: its name, a status view showing the selection
 * state, a detail button and a lock icon. A row click sends onCheckClick and a detail click sends
 * onItemClick, both with the label from the latest bindData. The adapter position also changes the
 * layout: at position 1 the status view hides and a locked label shows the lock icon instead.
 */
package com.taltevo.android.oa.contacts.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.contacts.adapter.OAContactsLabelSelectAdapter;
import com.taltevo.android.oa.contacts.bean.OAContactsSelectLabel;
import com.taltevo.android.oa.contacts.view.OAContactsStatusView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.neworganization.LabelDTO;

public class OAContactLabelItemHolder extends RecyclerView.ViewHolder {
    private final TextView mTvName;
    private final OAContactsStatusView mOAStatusView;
    private final ImageView mIvDetail;
    private final ImageView mIvUnedit;
    private OAContactsLabelSelectAdapter.OnItemClickListener listener;
    private OAContactsSelectLabel label;

    public OAContactLabelItemHolder(@NonNull View view) {
        super(view);
        mTvName = view.findViewById(R.id.tv_name);
        mOAStatusView = view.findViewById(R.id.oa_status_view);
        mIvDetail = view.findViewById(R.id.iv_detail);
        mIvUnedit = view.findViewById(R.id.iv_unedit);
        view.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if(listener != null){
                    listener.onCheckClick(label);
                }
            }
        });
        mIvDetail.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if(listener != null){
                    listener.onItemClick(label);
                }
            }
        });
    }

    public void bindData(OAContactsSelectLabel label, int position) {
        this.label = label;
        LabelDTO labelDTO = label.getLabelDTO();
        String labelStr = labelDTO.getName() == null ? "" : labelDTO.getName();
        mTvName.setText(labelStr);
        setSelectStatus(label.getSelectStatus());
        // Only position 1 hides the status view; every other position shows it.
        mOAStatusView.setVisibility(position == 1 ? View.GONE : View.VISIBLE);
        // Statuses 2 and 3 are the same ones setSelectStatus makes non-clickable.
        boolean isLocked = label.getSelectStatus() == 2 || label.getSelectStatus() == 3;
        // For example, status 3 at position 1 shows the lock icon, status 3 at position 4 shows
        // only the status view, and status 0 at position 1 shows neither.
        if(position == 1 && isLocked){
            mIvUnedit.setVisibility(View.VISIBLE);
        }else{
            mIvUnedit.setVisibility(View.GONE);
        }
    }

    /**
     * Passes the status to the status view, then sets the row's clickability. A value outside 0 to
     * 4 matches no case, so clickability stays as the previous bind on this recycled row left it.
     */
    private void setSelectStatus(int status) {
        mOAStatusView.setStatus(status);
        // statuses 2 and 3 lock the item; other known statuses keep it clickable
        switch (status) {
            case 0:
                itemView.setClickable(true);
                break;
            case 1:
                itemView.setClickable(true);
                break;
            case 2:
                // Turning the row unclickable stops onCheckClick only; the detail button has its
                // own listener and stays clickable.
                itemView.setClickable(false);
                break;
            case 3:
                itemView.setClickable(false);
                break;
            case 4:
                itemView.setClickable(true);
                break;
        }
    }

    public void setOnItemClickListener(OAContactsLabelSelectAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
}
