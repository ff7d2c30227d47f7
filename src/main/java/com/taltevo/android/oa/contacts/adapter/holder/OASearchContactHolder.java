/*
 * Renders one member row in the contact search results and passes row taps to the search adapter's
 * listener. The constructor looks up the child views once and installs a row click handler. That
 * handler reads the item and position stored by the latest bindView, so it reports whichever row
 * the holder currently shows. bindView fills the avatar, name, department path, divider and
 * not-signed-up badge from the item's member DTO. The item's select status and select type then
 * decide clickability, the status view and a locked icon.
 */
package com.taltevo.android.oa.contacts.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.oa.contacts.adapter.OAContactSearchAdapter;
import com.taltevo.android.oa.contacts.bean.OAContactsSearchItem;
import com.taltevo.android.oa.contacts.view.OAContactsStatusView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.rest.neworganization.OrganizationMemberDetailDTO;

public class OASearchContactHolder extends RecyclerView.ViewHolder{

    private CircleImageView imgAvatar;
    private final TextView mTvName;
    private final TextView mTvJobPosition;
    private final View mDivide;
    private final OAContactsStatusView mOAStatusView;
    private final TextView mTvUnSignup;
    private final ImageView mIvUnedit;
    private OAContactSearchAdapter.OnItemClickListener listener;
    private int position;
    private OAContactsSearchItem item;

    public OASearchContactHolder(View itemView) {
        super(itemView);
        imgAvatar = itemView.findViewById(R.id.civ_avatar);
        mTvName = itemView.findViewById(R.id.tv_name);
        mTvJobPosition = itemView.findViewById(R.id.tv_job_position);
        mDivide = itemView.findViewById(R.id.divider);
        mOAStatusView = itemView.findViewById(R.id.oa_status_view);
        mTvUnSignup = itemView.findViewById(R.id.tv_un_signup);
        mIvUnedit = itemView.findViewById(R.id.iv_unedit);

        // Taps are ignored until setOnItemClickListener supplies a listener. The item and position
        // are read at tap time rather than captured here, so a recycled holder reports its current
        // binding.
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (null != listener) {
                    listener.onItemClick(OASearchContactHolder.this.item, position);
                }
            }
        });
    }

    /**
     * All rendering sits inside the DTO null check, so with no member DTO only the stored item and
     * position change.
     */
    public void bindView(OAContactsSearchItem item, int position){
        this.position = position;
        this.item = item;

        int selectType = item.getSelectType();
        OrganizationMemberDetailDTO dto = item.getContactDTO();

        if (dto != null) {
            // Null text fields become empty strings, so setText and the emptiness checks below
            // always get a non-null value.
            String url = dto.getAvatar() == null ? "" : dto.getAvatar();
            String name = dto.getContactName() == null ? "" : dto.getContactName();
            // members without a positive target id have not signed up yet
            int isUnSignup = dto.getTargetId() == null || dto.getTargetId() <= 0 ? 1: 0;
            String sortname = dto.getFullDepartmentName() == null ? "" : dto.getFullDepartmentName();
            boolean isHideDivide = item.isHideDivide();

            RequestManager.applyPortrait(imgAvatar, R.drawable.user_avatar_icon, url);
            mTvName.setText(name);
            mTvJobPosition.setText(sortname);
            // The department line collapses when the full department name is null or empty, so a
            // member with no department shows only the name.
            mTvJobPosition.setVisibility(TextUtils.isEmpty(sortname)? View.GONE: View.VISIBLE);
            mDivide.setVisibility(isHideDivide? View.GONE : View.VISIBLE);
            // Example: a target id of null or 0 gives isUnSignup 1 and shows the badge, while a
            // target id of 42 gives 0 and hides it.
            mTvUnSignup.setVisibility(isUnSignup != 0 ? View.VISIBLE: View.GONE);

            // The status is pushed into the status view even when the select type is not 2 and
            // that view is hidden below.
            setSelectStatus(item.getSelectStatus());

            if (selectType == 2){
                mOAStatusView.setVisibility(View.VISIBLE);
            }else {
                mOAStatusView.setVisibility(View.GONE);
            }

            // Statuses 2 and 3 are the same two that setSelectStatus makes unclickable.
            boolean isConflictUnEdit = item.getSelectStatus() == 2 || item.getSelectStatus() == 3;

            // Only select type 1 shows the locked icon and only type 2 shows the status view, so
            // the two never appear together. For example, type 1 with status 3 shows the icon on a
            // row that ignores taps.
            if (selectType == 1 && isConflictUnEdit){
                mIvUnedit.setVisibility(View.VISIBLE);
            }else {
                mIvUnedit.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Statuses 0, 1 and 4 make the row clickable, and 2 and 3 make it unclickable, which stops the
     * click handler from firing. Any other value leaves the clickable flag as a previous bind set
     * it.
     */
    private void setSelectStatus(int status){
        mOAStatusView.setStatus(status);
        switch (status){
            case 0:
                itemView.setClickable(true);
                break;
            case 1:
                itemView.setClickable(true);
                break;
            case 2:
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

    public void setOnItemClickListener(OAContactSearchAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
}
