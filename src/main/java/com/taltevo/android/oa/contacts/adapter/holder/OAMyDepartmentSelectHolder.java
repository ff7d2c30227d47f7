/*
 * Binds the fixed top row of the department picker, which pairs a 我的部门 entry with a 组织架构 heading.
 * The labels are set once in the constructor and the next-level area is always hidden, so bindData
 * only updates the selection state, the status view and the lock icon. Only the 我的部门 area reports
 * clicks, with the item and position bound last.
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

public class OAMyDepartmentSelectHolder extends RecyclerView.ViewHolder {
    private final LinearLayout mllMyDepartment;
    private final OAContactsStatusView mOAStatusView;
    private final LinearLayout mllNextLevel;
    private final ImageView mIvUnedit;
    private OAContactsDepartmentSelectItem item;
    private OAContactsDepartmentSelectAdapter.OnItemClickListener listener;
    private int position;
    private final LinearLayout mllDepartmentTitle;
    private final TextView mTvName;
    private final TextView mTvTitle;

    public OAMyDepartmentSelectHolder(View itemView) {
        super(itemView);
        mllMyDepartment = itemView.findViewById(R.id.ll_my_department);
        mOAStatusView = itemView.findViewById(R.id.oa_status_view);
        mllNextLevel = itemView.findViewById(R.id.ll_next_level);
        mIvUnedit = itemView.findViewById(R.id.iv_unedit);
        mllDepartmentTitle = itemView.findViewById(R.id.ll_department_title);
        // Both labels use the tv_name id, so each is looked up inside its own container rather
        // than itemView to reach the right view.
        mTvName = mllMyDepartment.findViewById(R.id.tv_name);
        mTvName.setText("我的部门");
        mTvTitle = mllDepartmentTitle.findViewById(R.id.tv_name);
        mTvTitle.setText("组织架构");

        // This row has no sub-level to open, so the next-level area stays hidden and no bind shows
        // it again.
        mllNextLevel.setVisibility(View.GONE);
        // The listener sits on the 我的部门 container, not on itemView, so taps on the heading part do
        // nothing.
        mllMyDepartment.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item, position);
                }
            }
        });
    }

    /**
     * The item's organization is not read here; type 2 shows the status view, and type 1 shows the
     * lock icon for statuses 2 and 3.
     */
    public void bindData(OAContactsDepartmentSelectItem item, int position, int type) {
        this.item = item;
        this.position = position;

        //选中状态
        setSelectStatus(item.getSelectedStatus());
        // 多选头是否显示
        mOAStatusView.setVisibility(type == 2 ? View.VISIBLE : View.GONE);

        //是否不可编辑
        boolean isUnEditable = item.getSelectedStatus() == 2 || item.getSelectedStatus() == 3;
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
        // Clickability is applied to the 我的部门 container, the view that holds the click listener;
        // statuses 2 and 3 disable it, and other values keep the earlier setting.
        mOAStatusView.setStatus(selectStatus);
        switch (selectStatus) {
            case 0:
                mllMyDepartment.setClickable(true);
                break;
            case 1:
                mllMyDepartment.setClickable(true);
                break;
            case 2:
                mllMyDepartment.setClickable(false);
                break;
            case 3:
                mllMyDepartment.setClickable(false);
                break;
        }
    }

    public void setOnItemClickListener(OAContactsDepartmentSelectAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
}
