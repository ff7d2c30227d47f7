package com.taltevo.android.oa.multicheck.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.reflect.TypeToken;
import com.taltevo.android.R;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.oa.multicheck.adapter.BaseListMultiSelectAdapter;
import com.taltevo.android.oa.multicheck.adapter.UserOrganizationListMultiSelectAdapter;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Search page of the organization picker: the organizations whose name contains the key.
 */
public class UserOrganizationFormMultiSelectSearchListActivity extends BaseFormMultiSelectSearchListActivity<AddressModel, AddressModel> {

    /**
     * Opens the search page for a result. Both lists travel as JSON strings and are read back by
     * parseMultiList and parseSelectedList.
     */
    public static void actionActivityForResult(Activity activity, String all, String selected, int requestCode) {
        Intent intent = new Intent(activity, UserOrganizationFormMultiSelectSearchListActivity.class);
        intent.putExtra(KEY_SELECTED_LIST, selected);
        intent.putExtra(KEY_MULTI_LIST, all);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.dialog_bottom_in, R.anim.activity_open_exit);
    }

    @Override
    protected List<AddressModel> parseMultiList(String jsonString) {
        return GsonHelper.fromJson(jsonString, new TypeToken<List<AddressModel>>() {
        }.getType());
    }

    @Override
    protected List<AddressModel> parseSelectedList(String jsonString) {
        return GsonHelper.fromJson(jsonString, new TypeToken<List<AddressModel>>() {
        }.getType());
    }

    @Override
    protected BaseListMultiSelectAdapter<AddressModel, AddressModel> createAdapter(Context context, List<AddressModel> list, List<AddressModel> selectedGroupList) {
        return new UserOrganizationListMultiSelectAdapter(context, list, selectedGroupList);
    }

    @Override
    protected AddressModel selectedListContains(List<AddressModel> selectedList, AddressModel model) {
        // Uses the same lookup as the organization list page, so search and list agree on which
        // organizations count as picked.
        return UserOrganizationFormMultiSelectListActivity.find(selectedList, model);
    }

    @Override
    protected void selectedListRemoveData(List<AddressModel> selectedList, AddressModel model) {
        selectedList.remove(model);
    }

    @Override
    protected void selectedListAddData(List<AddressModel> selectedList, AddressModel model) {
        selectedList.add(model);
    }

    @Override
    protected List<AddressModel> search(List<AddressModel> multiList, String key) {
        List<AddressModel> result = new ArrayList<>();
        // A missing option list gives an empty result, never null.
        if (multiList == null) {
            return result;
        }
        // The match ignores case in the default locale and ignores spaces around the key. A null
        // or blank key matches every organization that has a name.
        String k = key == null ? "" : key.trim().toLowerCase(Locale.getDefault());
        for (AddressModel model : multiList) {
            // Null entries and organizations without a display name never match, not even for an
            // empty key.
            String name = model == null ? null : model.getDisplayName();
            if (name != null && name.toLowerCase(Locale.getDefault()).contains(k)) {
                result.add(model);
            }
        }
        return result;
    }
}
