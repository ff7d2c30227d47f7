/*
 * Single-select list of CommunityModel items. The options and the selection travel as Gson JSON in
 * intent extras, and the chosen community is returned the same way under KEY_SELECTED_OPTION. On
 * create it shows a loading state, watches the community cache URI and requests all communities.
 * Both a completed request and a cache change reload the list from CommunityCache through
 * updateOptions, and the adapter hook then shows either an empty message or the list. A request
 * error shows an API error state.
 */
package com.taltevo.android.modual.form.ui;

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
import com.taltevo.android.modual.form.adapter.BaseListSingleSelectAdapter;
import com.taltevo.android.modual.form.adapter.CommunityListSingleSelectAdapter;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.rest.community.ListAllCommunitiesRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class CommunityFormSingleSelectListActivity extends BaseFormSingleSelectListActivity<CommunityModel>
        implements ChangeNotifier.ContentListener, RestCallback {

    /**
     * The request id lets the REST callbacks recognise this request.
     */
    private static final int REST_ID_LIST_COMMUNITY = 1;

    private ChangeNotifier changeNotifier;
    private UiProgress uiProgress;

    public static Intent newIntent(Context context, String pageTitle, List<CommunityModel> options, CommunityModel selectedOption){
        Intent intent = new Intent(context, CommunityFormSingleSelectListActivity.class);
        intent.putExtra("displayName", pageTitle);
        // Null options are left out of the intent, so the base class starts with an empty list.
        // The selection is always serialised.
        if(options != null){
            intent.putExtra(KEY_OPTIONS, GsonHelper.toJson(options));
        }
        intent.putExtra(KEY_SELECTED_OPTION, GsonHelper.toJson(selectedOption));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must follow super.onCreate, because the base class calls setContentView there and
        // layout_container exists only after that.
        uiProgress = new UiProgress(this, null);
        uiProgress.attach((ViewGroup) findViewById(R.id.layout_container), null);
        uiProgress.loading();
        // register returns the notifier, which is kept so onDestroy can unregister it.
        changeNotifier = new ChangeNotifier(this, CacheProvider.CacheUri.COMMUNITY, this).register();
        requestData();
    }

    @Override
    protected List<CommunityModel> parseOptionList(String options) {
        return GsonHelper.fromJson(options, new TypeToken<List<CommunityModel>>(){}.getType());
    }

    private void requestData(){
        ListAllCommunitiesRequest request = new ListAllCommunitiesRequest(this);
        request.setRestCallback(this);
        request.setId(REST_ID_LIST_COMMUNITY);
        executeRequest(request.call());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        changeNotifier.unregister();
    }

    @Override
    public void onContentDirty(Uri uri) {
        List<CommunityModel> communityModelList = null;
        // Only the community URI triggers a reload.
        if (CacheProvider.CacheUri.COMMUNITY.equals(uri)) {
            communityModelList = CommunityCache.getAllCommunities(this);
            // updateOptions ignores a null list, so the current options stay shown in that case.
            updateOptions(communityModelList);
        }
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
    protected void setReturnSelectedData(Intent data, CommunityModel selectedOption) {
        data.putExtra(KEY_SELECTED_OPTION, GsonHelper.toJson(selectedOption));
    }

    @Override
    protected void onSearchBarClick(List<CommunityModel> options, CommunityModel selectedOption) {
        // The search screen opens with request code 0. The base onActivityResult passes a
        // RESULT_OK from it straight up as this screen's result.
        CommunityFormSingleSelectSearchListActivity.actionActivityForResult(this, options, selectedOption, 0);
    }

    @Override
    protected void onAdapterDataChanged(BaseListSingleSelectAdapter<CommunityModel> mAdapter) {
        // A count of zero shows the empty message, and any rows clear the loading state.
        if(mAdapter.getCount() == 0){
            uiProgress.loadingSuccessButEmpty("当前无项目可选择");
        }else {
            uiProgress.loadingSuccess();
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (request.getId() == REST_ID_LIST_COMMUNITY) {
            // The list is read from CommunityCache rather than from the response object.
            List<CommunityModel> communities = CommunityCache.getAllCommunities(this);
            updateOptions(communities);
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        if (request.getId() == REST_ID_LIST_COMMUNITY) {
            // Only this request's failure switches the page to the API error state.
            uiProgress.apiError();
        }
        return false;
    }
}
