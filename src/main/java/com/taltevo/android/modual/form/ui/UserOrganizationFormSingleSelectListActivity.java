/*
 * Single-select list of the user's organizations, built on the generic form single-select activity
 * with AddressModel options that travel through intents as JSON. On creation it shows a loading
 * overlay, subscribes to changes in the address cache and asks the server for the user's
 * addresses. A successful reply replaces the cached addresses, and the options are then reloaded
 * from the cache's active organizations. The same reload runs whenever the address cache reports a
 * change. The overlay turns into content or an empty message from the adapter's count. The search
 * bar opens the matching search activity.
 */
package com.taltevo.android.modual.form.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.form.adapter.BaseListSingleSelectAdapter;
import com.taltevo.android.modual.form.adapter.UserOrganizationListSingleSelectAdapter;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.rest.user.ListUserAddressRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.ListAddressUsersCommand;
import com.taltevo.rest.user.ListAddressUsersResponse;
import com.taltevo.rest.user.ListUserAddressRestResponse;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class UserOrganizationFormSingleSelectListActivity extends BaseFormSingleSelectListActivity<AddressModel> implements ChangeNotifier.ContentListener, RestCallback {

    private ChangeNotifier changeNotifier;
    private UiProgress uiProgress;
    /**
     * Tags the address request so the shared REST callbacks can tell its results from any other
     * request's.
     */
    private static final int REST_ID_LIST_ADDRESS = 1;

    public static Intent newIntent(Context context, String title, List<AddressModel> options, AddressModel selectedOption) {
        Intent intent = new Intent(context, UserOrganizationFormSingleSelectListActivity.class);
        intent.putExtra("displayName", title);
        // Options are only added when present, so the base class may find no "options" extra. The
        // selection is always written under "selectedOption".
        if (options != null){
            intent.putExtra("options", GsonHelper.toJson(options));
        }
        intent.putExtra("selectedOption", GsonHelper.toJson(selectedOption));
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No retry callback is given, and attach gets no content view, so the overlay covers the
        // whole layout_container.
        uiProgress = new UiProgress(this, null);
        uiProgress.attach((ViewGroup) findViewById(R.id.layout_container), null);
        uiProgress.loading();
        // Listens only on the address cache uri for the activity's lifetime; onDestroy unregisters
        // it.
        changeNotifier = new ChangeNotifier(this, CacheProvider.CacheUri.ADDRESS, this).register();
        listUserAddresses();
    }


    //后台
    private void listUserAddresses() {
        ListAddressUsersCommand command = new ListAddressUsersCommand();
        ListUserAddressRequest request = new ListUserAddressRequest(this, command);
        request.setId(REST_ID_LIST_ADDRESS);
        request.setRestCallback(this);
        executeRequest(request.call());

    }


    @Override
    protected List<AddressModel> parseOptionList(String options) {
        // The anonymous TypeToken subclass keeps the generic List<AddressModel> type so Gson can
        // build typed elements from the JSON array.
        return (List<AddressModel>) GsonHelper.fromJson(options, new TypeToken<List<AddressModel>>() {
        }.getType());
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
        // Uses the same key and JSON form that newIntent and parseSelectedOption use, so callers
        // read the choice back the same way they passed it in.
        intent.putExtra("selectedOption", GsonHelper.toJson(selectedOption));
    }

    @Override
    protected void onSearchBarClick(List<AddressModel> options, AddressModel selectedOption) {
        // Passes the current options and selection with request code 0 to the search activity,
        // which returns its choice under "selectedOption" as JSON.
        UserOrganizationFormSingleSelectSearchListActivity.actionActivityForResult(UserOrganizationFormSingleSelectListActivity.this, options, selectedOption, 0);
    }

    @Override
    protected void onAdapterDataChanged(BaseListSingleSelectAdapter<AddressModel> adapter) {
        // Zero rows shows an empty-state message in place of the list; any rows show the list.
        if (adapter.getCount() != 0) {
            uiProgress.loadingSuccess();
        } else {
            uiProgress.loadingSuccessButEmpty("当前无公司可选择");
        }
    }

    @Override
    public void onContentDirty(Uri uri) {
        // Cache changes for other uris are ignored.
        if (CacheProvider.CacheUri.ADDRESS.equals(uri)) {
            updateOptions(AddressCache.getActiveOrganization(this));
        }
    }

    //server
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (request.getId() == REST_ID_LIST_ADDRESS) {
            ListUserAddressRestResponse restResponse = (ListUserAddressRestResponse) response;
            ListAddressUsersResponse command = restResponse.getResponse();
            // If the reply has no payload, the cache is left unchanged, but the options are still
            // reloaded from whatever it already holds.
            if (command != null)
                AddressCache.deleteOldThenInsertNew(this, command.getDtos());
            updateOptions(AddressCache.getActiveOrganization(this));
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        if(request.getId() == REST_ID_LIST_ADDRESS){
            // Only the address request shows the API error view; errors from other request ids
            // leave the overlay as it is.
            uiProgress.apiError();
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        changeNotifier.unregister();
    }
}
