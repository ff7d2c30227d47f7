/*
 * Dialog of selected AddressModel entries. It only supplies the adapter that renders them; the
 * base class handles the window, the count title, auto-dismiss and height.
 */
package com.taltevo.android.oa.multicheck;

import android.content.Context;

import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.oa.multicheck.adapter.BaseListSelectedAdapter;
import com.taltevo.android.oa.multicheck.adapter.UserOrganizationListSelectedAdapter;

import java.util.List;

public class UserOrganizationSelectedFormDialog extends BaseSelectedFormDialog<AddressModel> {

    public UserOrganizationSelectedFormDialog(Context context, List<AddressModel> list) {
        super(context, list);
    }

    @Override
    protected BaseListSelectedAdapter<AddressModel> createAdapter(Context context, List<AddressModel> list) {
        return new UserOrganizationListSelectedAdapter(context, list);
    }
}
