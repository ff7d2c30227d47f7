package com.taltevo.android.oa.multicheck.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;

import com.google.gson.reflect.TypeToken;
import com.taltevo.android.R;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.multicheck.BaseSelectedFormDialog;
import com.taltevo.android.oa.multicheck.UserOrganizationSelectedFormDialog;
import com.taltevo.android.oa.multicheck.adapter.BaseListMultiSelectAdapter;
import com.taltevo.android.oa.multicheck.adapter.UserOrganizationListMultiSelectAdapter;
import com.taltevo.android.rest.user.ListUserAddressRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.ListAddressUsersCommand;
import com.taltevo.rest.user.ListAddressUsersResponse;
import com.taltevo.rest.user.ListUserAddressRestResponse;

import java.util.List;

/**
 * Multi-choice list of the user's organizations. Without a list in the intent the options come
 * from the address cache, refreshed from the server on open and whenever the cache changes.
 */
public class UserOrganizationFormMultiSelectListActivity extends BaseFormMultiSelectListActivity<AddressModel, AddressModel>
        implements ChangeNotifier.ContentListener, RestCallback {

    /**
     * Tells the address request apart in the shared callbacks.
     */
    private static final int REST_ID_LIST_ADDRESS = 1;
    private ChangeNotifier changeNotifier;
    private UiProgress uiProgress;

    public static Intent newIntent(Context context, String title, List<AddressModel> list, List<AddressModel> selectedList) {
        Intent intent = new Intent(context, UserOrganizationFormMultiSelectListActivity.class);
        intent.putExtra("displayName", title);
        if (list != null) {
            // Without a list extra the options come from the address cache.
            intent.putExtra("key_multi_list", GsonHelper.toJson(list));
        }
        intent.putExtra("key_selected_list", GsonHelper.toJson(selectedList));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uiProgress = new UiProgress(this, null);
        // The loading state stays up until the first list or an error arrives.
        uiProgress.attach((ViewGroup) findViewById(R.id.layout_container), null);
        uiProgress.loading();
        // Listens for address cache changes until onDestroy unregisters it.
        changeNotifier = new ChangeNotifier(this, CacheProvider.CacheUri.ADDRESS, this).register();
        ListUserAddressRequest request = new ListUserAddressRequest(this, new ListAddressUsersCommand());
        request.setId(REST_ID_LIST_ADDRESS);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        changeNotifier.unregister();
    }

    @Override
    protected List<AddressModel> parseMultiList(String json) {
        return GsonHelper.fromJson(json, new TypeToken<List<AddressModel>>() {
        }.getType());
    }

    @Override
    protected List<AddressModel> parseSelectedList(String json) {
        return GsonHelper.fromJson(json, new TypeToken<List<AddressModel>>() {
        }.getType());
    }

    @Override
    protected BaseListMultiSelectAdapter<AddressModel, AddressModel> createAdapter(Context context, List<AddressModel> multiList, List<AddressModel> selectedList) {
        return new UserOrganizationListMultiSelectAdapter(context, multiList, selectedList);
    }

    @Override
    protected void onAdapterDataChanged(BaseListMultiSelectAdapter<AddressModel, AddressModel> adapter) {
        // Calls that come before onCreate sets uiProgress are ignored.
        if (uiProgress == null) {
            return;
        }
        if (adapter.getCount() != 0) {
            uiProgress.loadingSuccess();
        } else {
            // An empty list shows the empty state and its message instead of a blank list.
            uiProgress.loadingSuccessButEmpty("当前无公司可选择");
        }
    }

    @Override
    protected BaseSelectedFormDialog<AddressModel> createSelectedFormDialog(Context context, List<AddressModel> selectedList) {
        return new UserOrganizationSelectedFormDialog(context, selectedList);
    }

    @Override
    protected void onSearchBarClick(List<AddressModel> multiList, List<AddressModel> selectedList) {
        // Both lists are passed as JSON, with request code 0.
        UserOrganizationFormMultiSelectSearchListActivity.actionActivityForResult(this,
                GsonHelper.toJson(multiList), GsonHelper.toJson(selectedList), 0);
    }

    @Override
    protected AddressModel selectedListContains(List<AddressModel> selectedList, AddressModel model) {
        return find(selectedList, model);
    }

    /** The entry of the list with the model's id, or null. */
    static AddressModel find(List<AddressModel> list, AddressModel model) {
        // Matches by id only. A null list, model or model id finds nothing, and entries with a
        // null id never match.
        if (list != null && model != null && model.getId() != null) {
            for (AddressModel m : list) {
                if (m != null && model.getId().equals(m.getId())) {
                    return m;
                }
            }
        }
        return null;
    }

    @Override
    protected void selectedListAddData(List<AddressModel> selectedList, AddressModel model) {
        // Adds without checking for duplicates.
        selectedList.add(model);
    }

    @Override
    protected void selectedListRemoveData(List<AddressModel> selectedList, AddressModel model) {
        // List.remove(Object) drops the first entry that AddressModel.equals matches, not the
        // first with the same id as find matches.
        selectedList.remove(model);
    }

    @Override
    public void onContentDirty(Uri uri) {
        // Changes to other cache URIs are ignored.
        if (CacheProvider.CacheUri.ADDRESS.equals(uri)) {
            updateMultiList(AddressCache.getActiveOrganization(this));
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (request.getId() == REST_ID_LIST_ADDRESS) {
            ListAddressUsersResponse command = ((ListUserAddressRestResponse) response).getResponse();
            if (command != null) {
                // The cache is cleared and refilled from the reply; a reply without a body leaves
                // it as it was.
                AddressCache.deleteOldThenInsertNew(this, command.getDtos());
            }
            // Reloaded from the cache either way, so the list shows what is stored even when the
            // reply had no body.
            updateMultiList(AddressCache.getActiveOrganization(this));
        }
        // Returns true for every request.
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        if (request.getId() == REST_ID_LIST_ADDRESS) {
            // Only the address request switches the page to its error state.
            uiProgress.apiError();
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
