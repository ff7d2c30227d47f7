/*
 * Single-choice list of addresses that shows each display name and checks the one whose id matches
 * the selected address.
 */
package com.taltevo.android.modual.form.adapter;

import android.content.Context;

import com.taltevo.android.modual.address.standard.AddressModel;

import java.util.List;

public class UserOrganizationListSingleSelectAdapter extends BaseListSingleSelectAdapter<AddressModel> {
    public UserOrganizationListSingleSelectAdapter(Context context, List<AddressModel> list, AddressModel selectedOption) {
        super(context, list, selectedOption);
    }

    @Override
    protected boolean isChecked(AddressModel option, AddressModel selectedOption) {
        // Both option and selection must be non-null. Their ids are then compared with ==.
        return option != null && selectedOption != null && (option.getId() == selectedOption.getId());
    }

    @Override
    protected CharSequence getOptionDisplay(AddressModel option) {
        if(option != null){
            return option.getDisplayName();
        }

        // A null option, such as one from an out-of-range getItem, shows null text.
        return null;
    }
}
