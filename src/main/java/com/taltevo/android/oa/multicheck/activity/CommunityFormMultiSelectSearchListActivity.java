/*
 * Community version of the searchable multi-select screen. It launches itself for a result with
 * both lists as JSON and a slide-up animation, and decodes them as CommunityModel lists. Two
 * communities count as the same when their ids are non-null and equal. The search ignores the
 * passed list and asks CommunityCache for communities matching the keyword, ordered by capital
 * pinyin.
 */
package com.taltevo.android.oa.multicheck.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.taltevo.android.R;
import com.taltevo.android.cache.CommunityCache;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.oa.multicheck.adapter.BaseListMultiSelectAdapter;
import com.taltevo.android.oa.multicheck.adapter.CommunityListMultiSelectAdapter;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.google.gson.reflect.TypeToken;

import java.util.Iterator;
import java.util.List;

public class CommunityFormMultiSelectSearchListActivity extends BaseFormMultiSelectSearchListActivity<CommunityModel, CommunityModel> {
    /**
     * Both arguments must already be JSON arrays of CommunityModel. A null or malformed string
     * leaves the corresponding list empty in the base class.
     */
    public static void actionActivityForResult(Activity activity, String all, String selecteg, int requestCode) {
        Intent intent = new Intent(activity, CommunityFormMultiSelectSearchListActivity.class);
        intent.putExtra(KEY_SELECTED_LIST, selecteg);
        intent.putExtra(KEY_MULTI_LIST, all);
        activity.startActivityForResult(intent, requestCode);
        // The entry animation pairs with the exit animation set in the base finish().
        activity.overridePendingTransition(R.anim.dialog_bottom_in, R.anim.activity_open_exit);
    }
    @Override
    protected List<CommunityModel> parseMultiList(String jsonString) {
        // The TypeToken keeps the element type CommunityModel, so Gson builds CommunityModel
        // elements instead of untyped maps.
        java.lang.reflect.Type type = new TypeToken<List<CommunityModel>>() {
        }.getType();
        return (List<CommunityModel>) GsonHelper.fromJson(jsonString, type);
    }

    @Override
    protected List<CommunityModel> parseSelectedList(String jsonString) {
        java.lang.reflect.Type type = new TypeToken<List<CommunityModel>>() {
        }.getType();
        return (List<CommunityModel>) GsonHelper.fromJson(jsonString, type);
    }

    @Override
    protected BaseListMultiSelectAdapter<CommunityModel, CommunityModel> createAdapter(Context context, List<CommunityModel> list, List<CommunityModel> selectedGroupList) {
        return new CommunityListMultiSelectAdapter(context, list, selectedGroupList);
    }

    @Override
    protected CommunityModel selectedListContains(List<CommunityModel> selectedList, CommunityModel communityModel) {
        if (selectedList != null && communityModel != null) {
            Iterator<CommunityModel> iterator = selectedList.iterator();
            CommunityModel m;
            while (iterator.hasNext()) {
                m = iterator.next();
                // Matches by id, not by reference. This is needed because the selection arrives as
                // separately deserialized objects.
                if (m != null && m.getId() != null && m.getId().equals(communityModel.getId())) {
                    return m;
                }
            }
        }
        return null;
    }

    @Override
    protected void selectedListRemoveData(List<CommunityModel> selectedList, CommunityModel communityModel) {
        // The argument is the element returned by selectedListContains, so the exact selected
        // instance is removed.
        selectedList.remove(communityModel);
    }

    @Override
    protected void selectedListAddData(List<CommunityModel> selectedList, CommunityModel communityModel) {
        selectedList.add(communityModel);
    }

    @Override
    protected synchronized List<CommunityModel> search(List<CommunityModel> multiList, String key) {
        return CommunityCache.getCommunitiesOrderByCapitalPinyin(this, key);
    }
}
