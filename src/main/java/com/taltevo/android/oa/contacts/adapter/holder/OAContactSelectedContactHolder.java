/*
 * Binds one entry of the already-selected contacts list. bindData stores the entry and its
 * position, then shows the name, the department or the none string when it is empty, and the
 * avatar, and enables the delete icon unless the entry is locked. Only the delete icon reports to
 * the listener, passing the entry and position bound last.
 */
package com.taltevo.android.oa.contacts.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.oa.contacts.adapter.OAContactsMultiSelectedAdapter;
import com.taltevo.android.oa.contacts.bean.OAContactsSelected;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.rest.neworganization.OrganizationMemberDetailDTO;

public class OAContactSelectedContactHolder extends RecyclerView.ViewHolder{
    private final ImageView mIvDelete;
    private final TextView mTvName;
    private final TextView mTvDesc;
    private final CircleImageView mCivAvatar;
    private OAContactsSelected selected;
    private OAContactsMultiSelectedAdapter.OnDeleteClickListener listener;
    private int position;

    public OAContactSelectedContactHolder(View itemView) {
        super(itemView);
        mIvDelete = itemView.findViewById(R.id.iv_delete);
        mTvName = itemView.findViewById(R.id.tv_name);
        mTvDesc = itemView.findViewById(R.id.tv_desc);
        mCivAvatar = itemView.findViewById(R.id.civ_avatar);

        // A disabled view does not deliver clicks, so once bindData disables the icon for a locked
        // entry this listener is not reached.
        mIvDelete.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (listener != null) {
                    listener.onDeleteClick(selected, position);
                }
            }
        });
        // 拦截条目点击，不做处理
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {

            }
        });
    }

    /**
     * getDetailDTO() must not return null, because its getters are called here without a check.
     */
    public void bindData(OAContactsSelected selected, int position) {
        this.selected = selected;
        this.position = position;
        int selectStatus = selected.getSelectStatus();
        OrganizationMemberDetailDTO detailDTO = selected.getDetailDTO();
        // An entry is locked when flagged undeletable or when its status is 3; status 2 alone does
        // not lock it, e.g. status 2 with isUnDelete false leaves delete enabled.
        boolean isUnDelete = (selected.isUnDelete() || selectStatus == 3);

        String name = null;
        if (detailDTO.getContactName() == null) {
            name = "";
        } else {
            name = detailDTO.getContactName();
        }
        String jobPosition = null;
        if (detailDTO.getFullDepartmentName() == null) {
            jobPosition = "";
        } else {
            jobPosition = detailDTO.getFullDepartmentName();
        }
        String avatar = null;
        if (detailDTO.getAvatar() != null) {
            avatar = detailDTO.getAvatar();
        } else {
            avatar = "";
        }
        mTvName.setText(name);
        // An empty department shows the none string rather than leaving the description blank.
        mTvDesc.setText(TextUtils.isEmpty(jobPosition) ? mTvDesc.getContext().getString(R.string.none) : jobPosition);
        mIvDelete.setEnabled(!isUnDelete);
        RequestManager.applyPortrait(mCivAvatar, R.drawable.user_avatar_icon, avatar);
    }

    public void setOnDeleteListener(OAContactsMultiSelectedAdapter.OnDeleteClickListener listener) {
        this.listener = listener;
    }
}
