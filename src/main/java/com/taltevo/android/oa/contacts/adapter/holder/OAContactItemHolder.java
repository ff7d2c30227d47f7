/*
 * Binds one contact row straight from an organization member DTO: avatar, name, full department
 * path, a not-signed-up marker and an optional call icon. As in the sectioned row, both clicks
 * forward whatever DTO the last bindView stored to the list adapter's listener. Here the caller's
 * isNeedCall flag decides whether a call icon can appear at all.
 */
package com.taltevo.android.oa.contacts.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.oa.contacts.adapter.OAContactListAdapter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.rest.neworganization.OrganizationMemberDetailDTO;

public class OAContactItemHolder extends RecyclerView.ViewHolder {
    private CircleImageView imgAvatar;
    private final TextView mTvName;
    private final TextView mTvJobPosition;
    private final TextView mTvUnSignup;
    private final ImageView mIvCall;
    private OAContactListAdapter.OnItemClickListener listener;
    /**
     * Stored even when null, so clicks on such a row pass null to the listener.
     */
    private OrganizationMemberDetailDTO item;
    public OAContactItemHolder(@NonNull View view) {
        super(view);
        imgAvatar = view.findViewById(R.id.civ_avatar);
        mTvName = view.findViewById(R.id.tv_name);
        mTvJobPosition = view.findViewById(R.id.tv_job_position);
        mTvUnSignup = view.findViewById(R.id.tv_un_signup);
        mIvCall = view.findViewById(R.id.iv_call);
        view.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if(listener != null){
                    listener.onItemClick(item);
                }
            }
        });
        mIvCall.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if(listener != null){
                    listener.onCallClick(item);
                }
            }
        });
    }

    public void bindView(OrganizationMemberDetailDTO dto, boolean isNeedCall){
        this.item = dto;
        // A null DTO leaves every view as the previous bind on this recycled row left it.
        if(dto != null) {
            String avatarUrl = dto.getAvatar() == null ? "" : dto.getAvatar();
            String contactName = dto.getContactName() == null ? "" : dto.getContactName();
            // Not signed up unless targetId is present and positive, so null, 0 or negative ids
            // show the marker.
            boolean unSignfalg = dto.getTargetId() != null && dto.getTargetId() > 0 ? false : true;
            String contactToken = dto.getContactToken() == null ? "" : dto.getContactToken();
            // Not defaulted to "": setText(null) shows empty text and TextUtils.isEmpty treats
            // null as empty, so the department line hides.
            String department = dto.getFullDepartmentName();

            RequestManager.applyPortrait(imgAvatar, R.drawable.user_avatar_icon, avatarUrl);
            mTvName.setText(contactName);
            mTvJobPosition.setText(department);
            mTvJobPosition.setVisibility(TextUtils.isEmpty(department) ? View.GONE : View.VISIBLE);
            mTvUnSignup.setVisibility(unSignfalg ? View.VISIBLE : View.GONE);
            // With calls on, a missing token keeps the icon's space (INVISIBLE). With calls off,
            // the icon is removed from layout (GONE) whatever the token.
            if(isNeedCall){
                mIvCall.setVisibility(TextUtils.isEmpty(contactToken) ? View.INVISIBLE : View.VISIBLE);
            }else{
                mIvCall.setVisibility(View.GONE);
            }
        }
    }

    public void setOnItemClickListener(OAContactListAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
}
