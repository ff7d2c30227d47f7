/*
 * Renders one department row in the contact selection list with two tap targets. The row reports
 * onItemClick and the next-level area reports onNextClick, both with the item and position stored
 * by the latest bindData. The select type comes from the caller rather than the item. It picks
 * between a selecting layout, with the status view and next-level area, and a browsing layout with
 * an arrow.
 */
package com.taltevo.android.oa.contacts.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.contacts.adapter.OAContactSelectAdapter;
import com.taltevo.android.oa.contacts.bean.OAContactsMultipleItem;
import com.taltevo.android.oa.contacts.view.OAContactsStatusView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.organization.OrganizationDTO;

public class OASelectDepartmentHolder extends RecyclerView.ViewHolder {

    private final TextView mTvName;
    private final LinearLayout mllNextLevel;
    private final OAContactsStatusView mOAStatusView;
    private final ImageView mIvArrow;
    private OAContactSelectAdapter.OnItemClickListener listener;
    private int position;
    private OAContactsMultipleItem item;

    public OASelectDepartmentHolder(View itemView) {
        super(itemView);
        mTvName = itemView.findViewById(R.id.tv_name);
        mllNextLevel = itemView.findViewById(R.id.ll_next_level);
        mOAStatusView = itemView.findViewById(R.id.oa_status_view);
        mIvArrow = itemView.findViewById(R.id.iv_arrow);

        // Both handlers read item and position at tap time and do nothing while no listener is
        // set.
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (null != listener) {
                    listener.onItemClick(OASelectDepartmentHolder.this.item, position);
                }
            }
        });

        mllNextLevel.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (null != listener) {
                    listener.onNextClick(OASelectDepartmentHolder.this.item, position);
                }
            }
        });
    }

    public void bindData(OAContactsMultipleItem item, int position, int selectType) {
        this.item = item;
        this.position = position;

        OrganizationDTO dto = item.getOrganizationDTO();
        boolean isMyDepartment = item.isMyDepartment();

        // Everything here, including clickability, is set only when the item carries an
        // organization DTO.
        if (dto != null) {
            String name = dto.getName() == null ? "" : dto.getName();

            // The user's own department shows a fixed label instead of its name.
            mTvName.setText(isMyDepartment ? "我的部门" : name);

            // Type 2 uses the item's real status, so statuses 2 and 3 lock the row. Any other type
            // forces status 0, which leaves the row clickable; for example, type 1 with item
            // status 3 still accepts taps.
            if (selectType == 2) {
                mOAStatusView.setVisibility(View.VISIBLE);
                mllNextLevel.setVisibility(View.VISIBLE);
                mIvArrow.setVisibility(View.GONE);
                setSelectStatus(item.getSelectStatus());
            } else {
                mOAStatusView.setVisibility(View.GONE);
                mllNextLevel.setVisibility(View.GONE);
                mIvArrow.setVisibility(View.VISIBLE);
                setSelectStatus(0);
            }

        }
    }

    /**
     * Statuses 0, 1 and 4 allow taps and 2 and 3 block them, while other values keep the previous
     * clickable flag.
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

    public void setOnItemClickListener(OAContactSelectAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
}
