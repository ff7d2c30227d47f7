package com.taltevo.android.oa.multicheck.adapter;

import android.content.Context;

import com.taltevo.android.modual.address.standard.CommunityModel;

import java.util.List;

/** Picked communities. */
public class CommunityListSelectedAdapter extends BaseListSelectedAdapter<CommunityModel> {

    public CommunityListSelectedAdapter(Context context, List<CommunityModel> list) {
        super(context, list);
    }

    @Override
    protected String getName(CommunityModel model) {
        // A null entry shows as an empty row instead of failing.
        return model == null ? "" : model.getDisplayName();
    }
}
