/*
 * Shows the section letter header of the contacts list. The constructor forces the section text
 * visible, and each bind writes the item's letter string, or an empty string when it is null.
 */
package com.taltevo.android.oa.contacts.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.contacts.bean.OAContactsMultipleItem;

public class OALetterStrHolder extends RecyclerView.ViewHolder {
    private final TextView mTvName;

    public OALetterStrHolder(View itemView) {
        super(itemView);
        mTvName = itemView.findViewById(R.id.txt_section);
        mTvName.setVisibility(View.VISIBLE);
    }

    public void bindData(OAContactsMultipleItem item) {
        String  name = null;
        if (item.getLetterStr() == null) {
            name = "";
        } else {
            name = item.getLetterStr();
        }
        mTvName.setText(name);
    }
}
