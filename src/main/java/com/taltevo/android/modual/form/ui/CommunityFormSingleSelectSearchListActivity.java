/*
 * Search screen for communities. Options and the selection arrive, and the pick leaves, as Gson
 * JSON under the base class's extra keys. Searches query CommunityCache with the keyword rather
 * than filtering the passed list.
 */
package com.taltevo.android.modual.form.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.taltevo.android.R;
import com.taltevo.android.cache.CommunityCache;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.modual.form.adapter.BaseListSingleSelectAdapter;
import com.taltevo.android.modual.form.adapter.CommunityListSingleSelectAdapter;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class CommunityFormSingleSelectSearchListActivity extends BaseFormSingleSelectSearchListActivity<CommunityModel> {

    /**
     * The entry animation is set right after startActivityForResult. The base class's finish sets
     * the closing one.
     */
    public static void actionActivityForResult(Activity activity, List<CommunityModel> options, CommunityModel selectedOption, int requestCode){
        Intent intent = new Intent(activity, CommunityFormSingleSelectSearchListActivity.class);
        intent.putExtra(KEY_OPTIONS, GsonHelper.toJson(options));
        intent.putExtra(KEY_SELECTED_OPTION, GsonHelper.toJson(selectedOption));
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.dialog_bottom_in, R.anim.activity_open_exit);
    }

    @Override
    protected List<CommunityModel> parseOptionList(String toJson) {
        return GsonHelper.fromJson(toJson, new TypeToken<List<CommunityModel>>(){}.getType());
    }

    @Override
    protected CommunityModel parseSelectedOption(Intent intent, String key) {
        return GsonHelper.fromJson(intent.getStringExtra(key), CommunityModel.class);
    }

    @Override
    protected BaseListSingleSelectAdapter<CommunityModel> createAdapter(Context context, List<CommunityModel> data, CommunityModel selectedOption) {
        return new CommunityListSingleSelectAdapter(context, data, selectedOption);
    }

    @Override
    protected void setReturnSelectedData(Intent intent, CommunityModel selectedOption) {
        intent.putExtra(KEY_SELECTED_OPTION, GsonHelper.toJson(selectedOption));
    }

    @Override
    protected synchronized List<CommunityModel> search(List<CommunityModel> options, String keyword) {
        return CommunityCache.getCommunitiesOrderByCapitalPinyin(this, keyword);
    }

}
