package com.taltevo.android.oa.multicheck.adapter;

import android.content.Context;

import com.taltevo.android.modual.address.standard.AddressModel;

import java.util.List;

/** Picked organizations (addresses) of the user. */
public class UserOrganizationListSelectedAdapter extends BaseListSelectedAdapter<AddressModel> {

    public UserOrganizationListSelectedAdapter(Context context, List<AddressModel> list) {
        super(context, list);
    }

    @Override
    protected String getName(AddressModel model) {
        // A null entry shows as an empty row instead of failing.
        return model == null ? "" : model.getDisplayName();
    }
}
