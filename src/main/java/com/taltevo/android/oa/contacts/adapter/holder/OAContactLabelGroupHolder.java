/*
 * Binds one label-group header in the label selection list: the group name, a fold or unfold arrow
 * and a divider. A row click passes the label stored by the last bindData to the adapter's
 * onItemClick. The arrow follows the label's expand flag only when the row is bound again.
 */
package com.taltevo.android.oa.contacts.adapter.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.contacts.adapter.OAContactsLabelSelectAdapter;
import com.taltevo.android.oa.contacts.bean.OAContactsSelectLabel;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.neworganization.LabelGroupDTO;

public class OAContactLabelGroupHolder extends RecyclerView.ViewHolder {
    private final TextView mTvName;
    private final ImageView mIvArrow;
    private final FrameLayout mDivide;
    private OAContactsLabelSelectAdapter.OnItemClickListener listener;
    /**
     * Null until the first bind, so a click before that passes null.
     */
    private OAContactsSelectLabel label;
    public OAContactLabelGroupHolder(@NonNull View view) {
        super(view);
        mTvName = view.findViewById(R.id.tv_group_name);
        mIvArrow = view.findViewById(R.id.iv_arrow);
        mDivide = view.findViewById(R.id.fl_divide);
        view.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if(listener != null){
                    listener.onItemClick(label);
                }
            }
        });
    }

    public void bindData(OAContactsSelectLabel label, int position) {
        this.label = label;
        // A group DTO must be present; a label without one throws when its name is read.
        LabelGroupDTO groupDTO = label.getGroupDTO();
        String groupName = groupDTO.getName() == null ? "" : groupDTO.getName();
        mTvName.setText(groupName);
        // The divider flag is set per label, so the list controls where group separators appear.
        mDivide.setVisibility(label.isHideDivide() ? View.GONE : View.VISIBLE);
        // Unfold icon when expanded, fold icon when collapsed.
        mIvArrow.setImageResource(label.isExpand() ? R.drawable.organization_tag_group_unfold_icon : R.drawable.organization_tag_group_fold_icon);
    }

    public void setOnItemClickListener(OAContactsLabelSelectAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
}
