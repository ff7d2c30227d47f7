/*
 * Binds one organization member row in a contact picker list. bindView stores the item and its
 * position, fills name, avatar and a department or job-position line from the member DTO, and sets
 * the selection and lock indicators. The click listener built in the constructor reads those
 * stored fields, so a click reports whichever item was bound last, and only after
 * setOnItemClickListener has supplied a listener. Selection statuses 2 and 3 make the row
 * unclickable, and type decides whether the multi-select status view or the lock icon can appear.
 */
package com.taltevo.android.oa.contacts.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.oa.contacts.adapter.OAContactSelectAdapter;
import com.taltevo.android.oa.contacts.bean.OAContactsMultipleItem;
import com.taltevo.android.oa.contacts.view.OAContactsStatusView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.rest.neworganization.OrganizationMemberDetailDTO;

import java.util.List;

/**
 * @description 多选人员holder
 */
public class OAContactSelectHolder extends RecyclerView.ViewHolder{
    private CircleImageView imgAvatar;
    private final TextView mTvName;
    private final TextView mTvJobPosition;
    private final View mDivide;
    private final OAContactsStatusView mOAStatusView;
    private final TextView mTvUnSignup;
    private final ImageView mIvUnedit;
    private OAContactsMultipleItem item;
    private OAContactSelectAdapter.OnItemClickListener listener;
    private int position;

    public OAContactSelectHolder(View itemView) {
        super(itemView);
        imgAvatar = itemView.findViewById(R.id.civ_avatar);
        mTvName = itemView.findViewById(R.id.tv_name);
        mTvJobPosition = itemView.findViewById(R.id.tv_job_position);
        mDivide = itemView.findViewById(R.id.divider);
        mOAStatusView = itemView.findViewById(R.id.oa_status_view);
        mTvUnSignup = itemView.findViewById(R.id.tv_un_signup);
        mIvUnedit = itemView.findViewById(R.id.iv_unedit);
        // The listener field is read at click time rather than captured here, so
        // setOnItemClickListener may be called before or after binding.
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item, position);
                }
            }
        });
    }

    /**
     * type 2 shows the multi-select status view and type 1 the lock icon for locked rows;
     * componentType 1 swaps the department text for job positions. When the item has no member DTO
     * nothing is rebound, so the row keeps whatever it showed before.
     */
    public void bindView(OAContactsMultipleItem item, int position, int type, int componentType) {
        this.item = item;
        this.position = position;
        OrganizationMemberDetailDTO detailDTO = item.getContactDTO();
        if (detailDTO != null) {
            //部门
            String jobPosition = null;
            if (detailDTO.getFullDepartmentName() == null) {
                jobPosition = "";
            } else {
                jobPosition = detailDTO.getFullDepartmentName();
            }
            //头像
            String avatar = null;
            if (detailDTO.getAvatar() == null) {
                avatar = "";
            } else {
                avatar = detailDTO.getAvatar();
            }
            //名称
            String name = null;
            if (detailDTO.getContactName() == null) {
                name = "";
            } else {
                name = detailDTO.getContactName();
            }
            //职位
            List<String> jobPositionName = detailDTO.getJobPositionNames();
            //是否未注册
            int unRegister = 0;
            // A positive target id marks a registered member; null, zero or a negative id sets
            // unRegister to 1 and shows the un-signed-up label, e.g. targetId 0 gives 1.
            if (detailDTO.getTargetId() != null && detailDTO.getTargetId() > 0){
                unRegister = 0;
            } else {
                unRegister = 1;
            }

            // The text restarts from an empty string, so a member without job positions ends up
            // with a hidden line; names are joined with 、, so ["A","B"] gives "A、B".
            if (componentType == 1) {
                // 显示职位而不是部门
                jobPosition = "";
                if (jobPositionName != null && !jobPositionName.isEmpty()){
                    for (int m=0 ; m<jobPositionName.size() ; m++) {
                        jobPosition +=(m>0?"、":"") +jobPositionName.get(m);
                    }
                }
            }

            //分割线
            boolean hideDivide = item.isHideDivide();
            RequestManager.applyPortrait(imgAvatar, R.drawable.user_avatar_icon, avatar);
            mTvName.setText(name);
            mTvJobPosition.setText(jobPosition);
            // An empty department or position text hides the line instead of leaving a blank gap
            // under the name.
            mTvJobPosition.setVisibility(TextUtils.isEmpty(jobPosition) ? View.GONE : View.VISIBLE);
            mDivide.setVisibility(hideDivide ? View.GONE : View.VISIBLE);
            mTvUnSignup.setVisibility(unRegister != 0 ? View.VISIBLE : View.GONE);

            //选中状态
            setSelectStatus(item.getSelectStatus());
            // 多选头是否显示
            mOAStatusView.setVisibility(type == 2 ? View.VISIBLE : View.GONE);

            //是否不可编辑
            boolean isUnEditable = item.getSelectStatus() == 2 || item.getSelectStatus() == 3;
            // The lock icon is only possible in type 1; statuses 2 and 3 count as locked, the same
            // pair that setSelectStatus makes unclickable.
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
    }

    // 设置选中的状态，状态 2、3 不可点击
    private void setSelectStatus(int selectStatus) {
        // Statuses 0 and 1 keep the row clickable and 2 and 3 make it unclickable, so the click
        // listener does not fire for them; any other value leaves clickability as the previous
        // bind set it, since there is no default branch.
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
     * Until this is called, row clicks are ignored.
     */
    public void setOnItemClickListener(OAContactSelectAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

}
