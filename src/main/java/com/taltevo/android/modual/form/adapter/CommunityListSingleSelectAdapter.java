/*
 * Single-choice list of communities that shows each display name and checks the row whose id
 * equals the selected community's id.
 */
package com.taltevo.android.modual.form.adapter;

import android.content.Context;

import com.taltevo.android.modual.address.standard.CommunityModel;

import java.util.List;

public class CommunityListSingleSelectAdapter extends BaseListSingleSelectAdapter<CommunityModel> {
    public CommunityListSingleSelectAdapter(Context context, List<CommunityModel> list, CommunityModel selectedOption) {
        super(context, list, selectedOption);
    }

    @Override
    protected boolean isChecked(CommunityModel option, CommunityModel selectedOption) {
        // Null on either side is never checked. Otherwise the ids are compared with equals, so
        // getId() must be non-null for any non-null option.
        if(option == null || selectedOption == null){
            return false;
        }

        return option.getId().equals(selectedOption.getId());
    }

    @Override
    protected CharSequence getOptionDisplay(CommunityModel option) {
        if(option != null){
            return option.getDisplayName();
        }

        // A null option, such as one returned for an out-of-range position, shows null text.
        return null;
    }
}
