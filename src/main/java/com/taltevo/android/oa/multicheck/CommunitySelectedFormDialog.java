/*
 * Dialog of selected CommunityModel entries. It only supplies the adapter that renders each entry;
 * the base class handles the window, the count title, auto-dismiss and height.
 */
package com.taltevo.android.oa.multicheck;

import android.content.Context;

import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.oa.multicheck.adapter.BaseListSelectedAdapter;
import com.taltevo.android.oa.multicheck.adapter.CommunityListSelectedAdapter;

import java.util.List;

public class CommunitySelectedFormDialog extends BaseSelectedFormDialog<CommunityModel> {

    public CommunitySelectedFormDialog(Context context, List<CommunityModel> list) {
        super(context, list);
    }

    @Override
    protected BaseListSelectedAdapter<CommunityModel> createAdapter(Context context, List<CommunityModel> list) {
        return new CommunityListSelectedAdapter(context, list);
    }
}
