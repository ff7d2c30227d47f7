/*
 * Renders one department row in the contact search results and passes row taps to the search
 * adapter's listener with the bound item and position. The constructor caches the child views,
 * hides the next-level area, and installs a click handler that reads the fields set by the latest
 * bindData. bindData writes the name, description and divider from the item's organization DTO. It
 * then applies the item's select status and select type whether or not the DTO is present.
 */
package com.taltevo.android.oa.contacts.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.contacts.adapter.OAContactSearchAdapter;
import com.taltevo.android.oa.contacts.bean.OAContactsSearchItem;
import com.taltevo.android.oa.contacts.view.OAContactsStatusView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.organization.OrganizationDTO;

public class OASearchDepartmentHolder extends RecyclerView.ViewHolder {

    private final TextView mTvName;
    private final TextView mTvDesc;
    private final View mDivide;
    private final OAContactsStatusView mOAStatusView;
    private final ImageView mIvUnedit;
    private OAContactSearchAdapter.OnItemClickListener listener;
    private final LinearLayout mllNextLevel;
    private int position;
    private OAContactsSearchItem item;

    public OASearchDepartmentHolder(View itemView) {
        super(itemView);
        mTvName = itemView.findViewById(R.id.tv_name);
        mTvDesc = itemView.findViewById(R.id.tv_desc);
        mDivide = itemView.findViewById(R.id.fl_divide);
        mOAStatusView = itemView.findViewById(R.id.oa_status_view);
        mIvUnedit = itemView.findViewById(R.id.iv_unedit);
        mllNextLevel = itemView.findViewById(R.id.ll_next_level);
        // No method in this holder makes the next-level area visible again, so search rows never
        // offer a way into a department's sub-levels.
        mllNextLevel.setVisibility(View.GONE);

        // Nothing happens on a tap until setOnItemClickListener has supplied a listener, and the
        // item and position are read at tap time.
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (null != listener) {
                    listener.onItemClick(OASearchDepartmentHolder.this.item, position);
                }
            }
        });
    }

    public void bindData(OAContactsSearchItem item, int position) {
        this.item = item;
        this.position = position;

        int selectType = item.getSelectType();
        OrganizationDTO dto = item.getOrganizationDTO();


        if (dto != null) {
            String name = dto.getName() == null ? "" : dto.getName();
            String fullPathName = dto.getFullPathName() == null ? "" : dto.getFullPathName();
            boolean isHideDivide = item.isHideDivide();

            mTvName.setText(name);
            // The description falls back to the plain name: with an empty full path and the name
            // Sales, both lines read Sales.
            mTvDesc.setText(TextUtils.isEmpty(fullPathName) ? name : fullPathName);
            mDivide.setVisibility(isHideDivide ? View.GONE : View.VISIBLE);

        }

        // Unlike the member row, status and select-type handling run outside the DTO check, so
        // they apply even when the item has no organization DTO.
        setSelectStatus(item.getSelectStatus());

        if (selectType == 2) {
            mOAStatusView.setVisibility(View.VISIBLE);
        } else {
            mOAStatusView.setVisibility(View.GONE);
        }

        // Statuses 2 and 3 also make the row unclickable in setSelectStatus.
        boolean isConflictUnEdit = item.getSelectStatus() == 2 || item.getSelectStatus() == 3;

        // The locked icon appears only for select type 1 and the status view only for type 2, so
        // other types show neither.
        if (selectType == 1 && isConflictUnEdit) {
            mIvUnedit.setVisibility(View.VISIBLE);
        } else {
            mIvUnedit.setVisibility(View.GONE);
        }
    }

    /**
     * Statuses 0, 1 and 4 enable clicks and 2 and 3 disable them, while other values keep the
     * clickable flag unchanged.
     */
    private void setSelectStatus(int status) {
        mOAStatusView.setStatus(status);
        switch (status) {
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
