/*
 * Search counterpart of the organization single-select list. actionActivityForResult sends the
 * options and current selection as JSON, starts the activity for a result and slides it in from
 * the bottom. The overrides parse the same JSON and return the chosen AddressModel under
 * "selectedOption", matching the list activity's format. Searching ignores the passed options and
 * queries the address cache by keyword instead.
 */
package com.taltevo.android.modual.form.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.taltevo.android.R;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.form.adapter.BaseListSingleSelectAdapter;
import com.taltevo.android.modual.form.adapter.UserOrganizationListSingleSelectAdapter;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class UserOrganizationFormSingleSelectSearchListActivity extends BaseFormSingleSelectSearchListActivity<AddressModel> {

    public static void actionActivityForResult(Activity activity, List<AddressModel> options, AddressModel selectedOption, int requestCode) {
        Intent intent = new Intent(activity, UserOrganizationFormSingleSelectSearchListActivity.class);
        intent.putExtra("options", GsonHelper.toJson(options));
        intent.putExtra("selectedOption",  GsonHelper.toJson(selectedOption));
        activity.startActivityForResult(intent, requestCode);
        // Called right after startActivityForResult so that the bottom-in animation applies to
        // this transition.
        activity.overridePendingTransition(R.anim.dialog_bottom_in, R.anim.activity_open_exit);
    }

    @Override
    protected List<AddressModel> parseOptionList(String options) {
        return (List<AddressModel>) GsonHelper.fromJson(options, new TypeToken<List<AddressModel>>(){}.getType());
    }

    @Override
    protected AddressModel parseSelectedOption(Intent intent, String key) {
        return GsonHelper.fromJson(intent.getStringExtra(key), AddressModel.class);
    }

    @Override
    protected BaseListSingleSelectAdapter<AddressModel> createAdapter(Context context, List<AddressModel> options, AddressModel selectedOption) {
        return new UserOrganizationListSingleSelectAdapter(context, options, selectedOption);
    }

    @Override
    protected void setReturnSelectedData(Intent intent, AddressModel selectedOption) {
        intent.putExtra("selectedOption", GsonHelper.toJson(selectedOption));
    }

    @Override
    protected synchronized List<AddressModel> search(List<AddressModel> options, String keyword) {
        return AddressCache.getOrganizationOrderByCapitalPinyin(this, keyword);
    }

}
