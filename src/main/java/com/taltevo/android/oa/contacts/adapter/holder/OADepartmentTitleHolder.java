/*
 * Shows a department title block with its name and description. bindData fills both texts from the
 * item's title object, and the holder has no click handling.
 */
package com.taltevo.android.oa.contacts.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.contacts.bean.OAContactsMultipleItem;
import com.taltevo.android.oa.contacts.bean.OADepartmentTitle;

public class OADepartmentTitleHolder extends RecyclerView.ViewHolder {
    private final TextView mTvName;
    private final TextView mTvDesc;

    public OADepartmentTitleHolder(View itemView) {
        super(itemView);
        mTvName = itemView.findViewById(R.id.tv_name);
        mTvDesc = itemView.findViewById(R.id.tv_desc);
    }

    public void bindData(OAContactsMultipleItem item) {
        OADepartmentTitle departmentTitle = item.getDepartmentTitle();
        // A null name or description becomes an empty string; without a title object both views
        // keep their previous text.
        if (departmentTitle != null) {
            String name = null;
            if (departmentTitle.getName() == null) {
                name = "";
            } else {
                name = departmentTitle.getName();
            }
            String content = null;
            if (departmentTitle.getDes() != null) {
                content = departmentTitle.getDes();
            } else {
                content = "";
            }
            mTvName.setText(name);
            mTvDesc.setText(content);
        }
    }


}
