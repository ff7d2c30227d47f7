/*
 * Binds one department row in the department picker. bindData stores item and position, shows the
 * name and selection status, shows the next-level area when the department has children, and shows
 * a lock icon for locked rows in type 1. The whole row reports onItemClick and the next-level area
 * reports onNextClick, both with the item and position bound last. Statuses 2 and 3 make the row
 * unclickable, while the next-level area keeps its own listener.
 */
package com.taltevo.android.oa.contacts.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.contacts.adapter.OAContactsDepartmentSelectAdapter;
import com.taltevo.android.oa.contacts.bean.OAContactsDepartmentSelectItem;
import com.taltevo.android.oa.contacts.view.OAContactsStatusView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.organization.OrganizationDTO;

import java.util.List;

public class OADepartmentSelectHolder extends RecyclerView.ViewHolder{
    private final TextView mTvName;
    private final LinearLayout mllNextLevel;
    private final OAContactsStatusView mOAStatusView;
    private final ImageView mIvUnedit;
    private OAContactsDepartmentSelectItem item;
    private OAContactsDepartmentSelectAdapter.OnItemClickListener listener;
    private int position;

    public OADepartmentSelectHolder(View itemView) {
        super(itemView);
        mTvName = itemView.findViewById(R.id.tv_name);
        mllNextLevel = itemView.findViewById(R.id.ll_next_level);
        mOAStatusView = itemView.findViewById(R.id.oa_status_view);
        mIvUnedit = itemView.findViewById(R.id.iv_unedit);
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item, position);
                }
            }
        });
        // A separate listener lets the user open sub-departments without selecting this one; the
        // row's clickable flag set in setSelectStatus does not touch this view.
        mllNextLevel.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (listener != null) {
                    listener.onNextClick(item, position);
                }
            }
        });
    }

    /**
     * type 2 shows the multi-select status view; type 1 shows the lock icon for statuses 2 and 3.
     * A null organization DTO leaves the name text unchanged.
     */
    public void bindData(OAContactsDepartmentSelectItem item, int position, int type) {
        this.item = item;
        this.position = position;

        OrganizationDTO organizationDTO = item.getOrganizationDTO();
        if (organizationDTO != null) {
            String name = null;
            if (organizationDTO.getName() == null) {
                name = "";
            } else {
                name = organizationDTO.getName();
            }

            mTvName.setText(name);
        }
        //选中状态
        setSelectStatus(item.getSelectedStatus());
        // 多选头是否显示
        mOAStatusView.setVisibility(type == 2 ? View.VISIBLE : View.GONE);

        //是否有下级部门
        List<OrganizationDTO> childrenList = organizationDTO != null ? organizationDTO.getChildrens() : null;
        // The next-level area is shown only when the organization has at least one child; a
        // missing DTO, a null list or an empty list all hide it.
        boolean isChildEnable = false;
        if (childrenList != null && !childrenList.isEmpty()) {
            isChildEnable = true;
        }
        mllNextLevel.setVisibility(isChildEnable?(View.VISIBLE):(View.GONE));

        //是否不可编辑
        boolean isUnEditable = item.getSelectedStatus() == 2 || item.getSelectedStatus() == 3;
        // Statuses 2 and 3 count as locked, the same pair that setSelectStatus makes unclickable.
        if (type == 1) {
            if (isUnEditable) {
                // 不可编辑
                mIvUnedit.setVisibility(View.VISIBLE);
            } else {
                // 可编辑
                mIvUnedit.setVisibility(View.GONE);
            }
        } else {
            mIvUnedit.setVisibility(View.GONE);
        }
    }

    // 设置选中的状态，状态 2、3 不可点击
    private void setSelectStatus(int selectStatus) {
        // Statuses 0 and 1 make the row clickable and 2 and 3 unclickable; any other value leaves
        // the flag as the previous bind set it, as there is no default branch.
        mOAStatusView.setStatus(selectStatus);
        switch (selectStatus) {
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
        }
    }

    /**
     * Until this is set, both the row click and the next-level click are ignored.
     */
    public void setOnItemClickListener(OAContactsDepartmentSelectAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

}
