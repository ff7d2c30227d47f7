/*
 * Binds one department row in the contacts section list. bindData keeps the item for the click
 * listener, then shows the organization's avatar and name and toggles the divider. Clicks pass
 * only the item, not a position, to the section adapter's listener once one is set.
 */
package com.taltevo.android.oa.contacts.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.oa.contacts.adapter.OAContactSectionsAdapter;
import com.taltevo.android.oa.contacts.bean.OAContactsMultipleItem;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.rest.organization.OrganizationDTO;

public class OADepartmentHolder extends RecyclerView.ViewHolder{
    private final CircleImageView mCivUserAvatar;
    private final TextView mTvName;
    private final View mDivide;
    private OAContactsMultipleItem item;
    private OAContactSectionsAdapter.OnItemClickListener listener;

    public OADepartmentHolder(View itemView) {
        super(itemView);
        mCivUserAvatar = itemView.findViewById(R.id.civ_user_avatar);
        mTvName = itemView.findViewById(R.id.tv_name);
        mDivide = itemView.findViewById(R.id.fl_divide);

        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
    }

    /**
     * When the item has no organization DTO, nothing is rebound and the views keep what they
     * showed before.
     */
    public void bindData(OAContactsMultipleItem item) {
        this.item = item;

        OrganizationDTO organizationDTO = item.getOrganizationDTO();
        boolean isMyDepartment = item.isMyDepartment();
        if (organizationDTO != null) {
            String avatar = null;
            if (organizationDTO.getAvatarUrl() == null) {
                avatar = "";
            } else {
                avatar = organizationDTO.getAvatarUrl();
            }
            String name = null;
            if (organizationDTO.getName() != null) {
                name = organizationDTO.getName();
            } else {
                name = "";
            }
            //分割线
            boolean hideDivide = item.isHideDivide();
            // Unlike the member rows, no placeholder drawable is passed with the avatar here.
            RequestManager.applyPortrait(mCivUserAvatar, avatar);
            // The user's own department shows the fixed label 我的部门 instead of its real name.
            mTvName.setText(isMyDepartment ? "我的部门" : name);
            // The divider is set on every bind, shown unless the item asks to hide it, so a
            // recycled row never keeps the previous row's state.
            mDivide.setVisibility(hideDivide ? View.GONE : View.VISIBLE);
        }
    }

    public void setOnItemClickListener(OAContactSectionsAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

}
