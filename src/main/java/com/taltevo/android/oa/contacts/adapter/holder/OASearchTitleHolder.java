/*
 * Holds a section title row in the contact search list and shows the item's name as its only text.
 */
package com.taltevo.android.oa.contacts.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.contacts.bean.OAContactsSearchItem;

public class OASearchTitleHolder extends RecyclerView.ViewHolder{

    private final TextView mTvName;

    public OASearchTitleHolder(View itemView) {
        super(itemView);
        mTvName = itemView.findViewById(R.id.tv_name);
    }

    /**
     * The name goes straight to setText, so a null name leaves the title empty.
     */
    public void bindData(OAContactsSearchItem item){
        String name = item.getName();
        mTvName.setText(name);
    }
}
