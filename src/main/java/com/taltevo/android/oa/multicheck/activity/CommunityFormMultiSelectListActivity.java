/*
 * Lets the user pick several communities. It is launched with an optional full list and the
 * current selection, both serialized to JSON. When no full list is passed, it fetches all
 * communities over REST and, on completion, reloads them from CommunityCache. A content observer
 * on the community cache URI also reloads the list whenever that cache changes. A UiProgress
 * overlay shows loading until data is settled, then success, an empty message or an API error.
 * Selection matches communities by id, and the search bar opens
 * CommunityFormMultiSelectSearchListActivity with both lists as JSON.
 */
package com.taltevo.android.oa.multicheck.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.cache.CommunityCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.multicheck.BaseSelectedFormDialog;
import com.taltevo.android.oa.multicheck.CommunitySelectedFormDialog;
import com.taltevo.android.oa.multicheck.adapter.BaseListMultiSelectAdapter;
import com.taltevo.android.oa.multicheck.adapter.CommunityListMultiSelectAdapter;
import com.taltevo.android.rest.community.ListAllCommunitiesRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.google.gson.reflect.TypeToken;

import java.util.Iterator;
import java.util.List;

public class CommunityFormMultiSelectListActivity extends BaseFormMultiSelectListActivity<CommunityModel, CommunityModel> implements ChangeNotifier.ContentListener, RestCallback {

    /**
     * Tags the list-all request so the REST callbacks can recognize its completion and errors.
     */
    private static final int REST_ID_LIST_COMMUNITY = 1;
    /**
     * Registered in onCreate and unregistered in onDestroy. Between those calls, cache changes
     * arrive in onContentDirty.
     */
    private ChangeNotifier changeNotifier;
    private UiProgress uiProgress;
    /**
     * The title goes in the displayName extra. The selection is always serialized, even when it is
     * null.
     */
    public static Intent newIntent(Context context, String title, List<CommunityModel> list, List<CommunityModel> selectedGroupList) {
        Intent intent = new Intent(context, CommunityFormMultiSelectListActivity.class);
        intent.putExtra("displayName", title);
        // Leaving out the full list is what makes onCreate fetch communities from the server.
        if (list != null) {
            intent.putExtra("key_multi_list", GsonHelper.toJson(list));
        }
        intent.putExtra("key_selected_list", GsonHelper.toJson(selectedGroupList));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The overlay is attached to layout_container and starts in the loading state. It then
        // moves to success through the else branch below or through onAdapterDataChanged, or to
        // error through onRestError.
        uiProgress = new UiProgress(this, null);
        uiProgress.attach((ViewGroup) findViewById(R.id.layout_container), null);
        uiProgress.loading();
        changeNotifier = new ChangeNotifier(this, CacheProvider.CacheUri.COMMUNITY, this).register();
        // Only a missing extra triggers the fetch. For example, an empty list passed to newIntent
        // still serializes to a non-null string, so no request is made and loading ends
        // immediately.
        if (getIntent().getStringExtra("key_multi_list") == null) {
            requestData();
        } else {
            uiProgress.loadingSuccess();
        }
    }

    private void requestData() {
        ListAllCommunitiesRequest request = new ListAllCommunitiesRequest(this);
        request.setRestCallback(this);
        request.setId(REST_ID_LIST_COMMUNITY);
        executeRequest(request.call());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops cache-change callbacks once the activity is destroyed.
        changeNotifier.unregister();
    }

    @Override
    protected List<CommunityModel> parseMultiList(String jsonString) {
        // The TypeToken keeps the generic List<CommunityModel> type, so Gson builds CommunityModel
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
    public void onContentDirty(Uri uri) {
        // Only changes to the community cache reload the list.
        if (CacheProvider.CacheUri.COMMUNITY.equals(uri)) {
            // Reloads from the cache rather than from the response object. This relies on the
            // request having stored its results in CommunityCache.
            updateMultiList(CommunityCache.getAllCommunities(this));
        }
    }

    @Override
    protected BaseListMultiSelectAdapter<CommunityModel, CommunityModel> createAdapter(Context context, List<CommunityModel> multiList, List<CommunityModel> selectedGroupList) {
        return new CommunityListMultiSelectAdapter(context, multiList, selectedGroupList);
    }

    @Override
    protected CommunityModel selectedListContains(List<CommunityModel> selectedList, CommunityModel communityModel) {
        if (selectedList != null && communityModel != null) {
            Iterator<CommunityModel> iterator = selectedList.iterator();
            CommunityModel m;
            while (iterator.hasNext()) {
                m = iterator.next();
                // Entries with a null id never match, so a community without an id can be selected
                // again instead of toggling off.
                if (m != null && m.getId() != null && m.getId().equals(communityModel.getId())) {
                    return m;
                }
            }
        }
        return null;
    }

    @Override
    protected void selectedListRemoveData(List<CommunityModel> selectedList, CommunityModel communityModel) {
        // Receives the instance that selectedListContains returned from this same list, so remove
        // finds it even if the model's equals compares by reference.
        selectedList.remove(communityModel);
    }

    @Override
    protected void selectedListAddData(List<CommunityModel> selectedList, CommunityModel communityModel) {
        selectedList.add(communityModel);
    }

    @Override
    protected BaseSelectedFormDialog<CommunityModel> createSelectedFormDialog(Context context, List<CommunityModel> selectedList) {
        // Builds the dialog that presents the current selection as CommunityModel entries.
        return new CommunitySelectedFormDialog(context, selectedList);
    }

    @Override
    protected void onSearchBarClick(List<CommunityModel> multiList, List<CommunityModel> selectedList) {
        // Opens the search screen with request code 0, passing both lists as JSON.
        CommunityFormMultiSelectSearchListActivity.actionActivityForResult(this, GsonHelper.toJson(multiList), GsonHelper.toJson(selectedList), 0);
    }

    @Override
    protected void onAdapterDataChanged(BaseListMultiSelectAdapter<CommunityModel, CommunityModel> adapter) {
        // A non-empty adapter marks loading as successful. Zero items show a fixed empty-list
        // message instead.
        if (adapter.getCount() != 0) {
            uiProgress.loadingSuccess();
        } else {
            uiProgress.loadingSuccessButEmpty("当前无项目可选择");
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Ignores completions of any other request that shares this callback.
        if (request.getId() == REST_ID_LIST_COMMUNITY) {
            updateMultiList(CommunityCache.getAllCommunities(this));
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {

    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String restErrorDescription) {
        // Only a failure of the list-all request switches the overlay to its API error state.
        if (request.getId() == REST_ID_LIST_COMMUNITY) {
            uiProgress.apiError();
        }
        return false;
    }
}
