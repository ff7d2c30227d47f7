/*
 * Binds one contact row of the sectioned contact list: avatar, name, joined job titles, a
 * not-signed-up marker, a divider and a call icon. The constructor attaches the row and call-icon
 * clicks once. Both read the listener and the item stored by the latest bindView, so a reused
 * holder reports the data it currently shows. When the item carries no contact DTO, bindView only
 * stores the item and leaves the views as the last bind left them.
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
import com.taltevo.android.oa.contacts.adapter.OAContactSectionsAdapter;
import com.taltevo.android.oa.contacts.bean.OAContactsMultipleItem;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.rest.neworganization.OrganizationMemberDetailDTO;

import java.util.List;

public class OAContactHolder extends RecyclerView.ViewHolder {
    private CircleImageView imgAvatar;
    private final TextView mTvName;
    private final TextView mTvJobPosition;
    private final TextView mTvUnSignup;
    private final View mDivide;
    private final ImageView mIvCall;
    /**
     * Set by the owning adapter; while it is null, both clicks do nothing.
     */
    private OAContactSectionsAdapter.OnItemClickListener listener;
    /**
     * Null until the first bindView, so a click before binding passes null to the listener.
     */
    private OAContactsMultipleItem item;
    public OAContactHolder(@NonNull View view) {
        super(view);
        imgAvatar = view.findViewById(R.id.civ_avatar);
        mTvName = view.findViewById(R.id.tv_name);
        mTvJobPosition = view.findViewById(R.id.tv_job_position);
        mIvCall = view.findViewById(R.id.iv_call);
        mTvUnSignup = view.findViewById(R.id.tv_un_signup);
        mDivide = view.findViewById(R.id.divider);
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

    public void bindView(OAContactsMultipleItem item){
        this.item = item;
        // With a null DTO, every view keeps what the previous bind showed on this recycled row.
        OrganizationMemberDetailDTO dto = item.getContactDTO();
        if(dto != null) {
            // Null fields become empty strings, so setText and the token check below never get
            // null.
            String avatarUrl = dto.getAvatar() == null ? "" : dto.getAvatar();
            String contactName = dto.getContactName() == null ? "" : dto.getContactName();
            String contactToken = dto.getContactToken() == null ? "" : dto.getContactToken();

            List<String> jobPositionNames = dto.getJobPositionNames();
            // The marker shows unless targetId is present and positive; null, 0 or -1 all count as
            // not signed up.
            boolean unSignfalg = dto.getTargetId() != null && dto.getTargetId() > 0 ? false : true;
            String jobPosition = "";
            // Titles are joined with "、" and no leading separator: ["A","B"] gives "A、B", and an
            // empty or null list gives "".
            if(jobPositionNames != null && !jobPositionNames.isEmpty()){
                for (int i = 0; i < jobPositionNames.size(); i++) {
                    String jobName = jobPositionNames.get(i);
                    jobPosition += (i > 0 ? "、" : "") + jobName;
                }
            }

            boolean isHideDivide = item.isHideDivide();
            RequestManager.applyPortrait(imgAvatar, R.drawable.user_avatar_icon, avatarUrl);
            mTvName.setText(contactName);
            mTvJobPosition.setText(jobPosition);
            // The title line is removed from layout when no titles were joined.
            mTvJobPosition.setVisibility(TextUtils.isEmpty(jobPosition) ? View.GONE : View.VISIBLE);
            // The divider flag comes from the item, so the list decides which rows close a
            // section.
            mDivide.setVisibility(isHideDivide ? View.GONE : View.VISIBLE);
            mTvUnSignup.setVisibility(unSignfalg ? View.VISIBLE : View.GONE);
            // INVISIBLE rather than GONE keeps the icon's space, so rows line up whether or not
            // the contact has a token.
            mIvCall.setVisibility(TextUtils.isEmpty(contactToken) ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * Not reset on rebind, so one listener serves every item this holder later shows.
     */
    public void setOnItemClickListener(OAContactSectionsAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
}
