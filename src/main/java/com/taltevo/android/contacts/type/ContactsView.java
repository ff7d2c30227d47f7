package com.taltevo.android.contacts.type;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.cache.ContactCache;
import com.taltevo.android.contacts.ContactHelper;
import com.taltevo.android.contacts.fragment.NewContactsFragment;
import com.taltevo.android.contacts.view.ContactsActionBar;
import com.taltevo.android.contacts.widget.ContactWidget;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.rest.user.ListContactsBySceneRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.OrganizationDTO;
import com.taltevo.rest.organization.OrganizationTreeDTO;
import com.taltevo.rest.ui.user.ListContactsBySceneCommand;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A contacts page hosted by NewContactsFragment. It shows the scene's contacts from the cache at
 * once, refreshes them from the server (/ui/user/listContactsByScene, request id 2) and shows the
 * cache again whenever it changes. Typing in the action bar search shows the matching contacts as
 * a flat list. Subclasses build the view and decide what a tap does.
 */
public abstract class ContactsView implements RestCallback, ContactWidget.OnItemListener {

    /**
     * Marks the contacts fetch among the requests reported to this callback.
     */
    protected static final int REQUEST_ID_LIST_CONTACTS = 2;

    protected final Fragment mFragment;
    protected final FragmentActivity mActivity;
    protected final ContactsActionBar mContactsActionBar;
    protected final Bundle mBundle;
    /** Null until the admin check answered. */
    protected Byte mIsAdmin;
    protected boolean mIsFamily;
    protected OrganizationDTO mOrganizationDTO;
    /**
     * Organization id to name. It is seeded from the bundle's organization and extended by
     * refresh.
     */
    protected Map<Long, String> mOrganizationNameList = new HashMap<>();
    protected String mWaterMask;
    protected Long mContactsOrganizationId;
    /**
     * Cache reads run off the main thread, so their results are posted here before touching the
     * widget.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private View mView;
    /**
     * The search keyword. Null or empty means the full grouped list.
     */
    private String mKeyword;

    public ContactsView(Fragment fragment, ContactsActionBar contactsActionBar, Bundle bundle) {
        mFragment = fragment;
        mActivity = fragment.getActivity();
        mContactsActionBar = contactsActionBar;
        mBundle = bundle == null ? new Bundle() : bundle;
        // the family flag travels in the index slot of NewContactsFragment.buildBundle
        mIsFamily = mBundle.getBoolean(NewContactsFragment.KEY_INDEX, false);
        long organizationId = mBundle.getLong(NewContactsFragment.KEY_ORGANIZATION_ID, 0);
        // An id of 0 or below becomes null, so the request then goes out without an organization
        // id.
        mContactsOrganizationId = organizationId > 0 ? organizationId : null;
        String organization = mBundle.getString(NewContactsFragment.KEY_ORGANIZATION);
        // Only text that looks like a JSON object is parsed. A parse failure leaves the
        // organization null instead of throwing.
        if (organization != null && organization.trim().startsWith("{")) {
            try {
                mOrganizationDTO = GsonHelper.fromJson(organization, OrganizationDTO.class);
            } catch (Exception e) {
                mOrganizationDTO = null;
            }
        }
        if (mOrganizationDTO != null && mOrganizationDTO.getId() != null) {
            mOrganizationNameList.put(mOrganizationDTO.getId(), mOrganizationDTO.getName());
        }
        if (mBundle.getBoolean(NewContactsFragment.KEY_NEED_WATERMASK, false)) {
            // Read once here, so later changes to the user's contact info don't reach this page.
            mWaterMask = ContactHelper.getWaterMarkText(mActivity);
        }
        if (mContactsActionBar != null) {
            // Every keystroke re-reads the cache with the new keyword.
            mContactsActionBar.setOnKeywordChangeListener(keyword -> {
                mKeyword = keyword;
                showContacts();
            });
        }
    }

    /** Builds the page's view. */
    protected abstract View loadView();

    /** Shows contacts grouped by section. */
    protected abstract void updateContactWidget(Map<String, List<Contact>> map);

    /** Shows contacts as a flat list (search results). */
    protected abstract void updateContactWidget(List<Contact> list);

    /** Applies the row style after the family flag changed. */
    protected abstract void updateContactViewType();

    /**
     * The view is built once. initData runs only on this first call, so repeated calls don't
     * refetch.
     */
    public View getView() {
        if (mView == null) {
            mView = loadView();
            initData();
        }
        return mView;
    }

    /** Shows the cached contacts and asks the server for fresh ones. */
    protected void initData() {
        // The cached contacts show first, so the page isn't empty while the request is in flight.
        showContacts();
        ListContactsBySceneRequest request = newRequest();
        request.setId(REQUEST_ID_LIST_CONTACTS);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    private ListContactsBySceneRequest newRequest() {
        ListContactsBySceneCommand command = new ListContactsBySceneCommand();
        command.setSceneToken(SceneHelper.getToken());
        command.setOrganizationId(mContactsOrganizationId);
        return new ListContactsBySceneRequest(mActivity, command);
    }

    /** Reads the cache off the main thread: all contacts, or the matches of the search keyword. */
    private void showContacts() {
        // The cache is keyed by the request's api key, which is built from the current scene token
        // and organization id. That way the read matches what the fetch stores.
        final String apiKey = newRequest().getApiKey();
        // Captured now, so a later keystroke can't change which result this task reads.
        final String keyword = mKeyword;
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(mActivity) {
            @Override
            protected Object doInBackground(Object ref, Object... params) {
                if (TextUtils.isEmpty(keyword)) {
                    final Map<String, List<Contact>> map = ContactCache.getDataMap(mActivity, apiKey);
                    mHandler.post(() -> updateContactWidget(map));
                } else {
                    final List<Contact> list = ContactCache.searchContact(mActivity, apiKey, keyword);
                    mHandler.post(() -> updateContactWidget(list));
                }
                return null;
            }
        });
    }

    /** Switches to the organization picked in the organization switcher. */
    public void refresh(OrganizationTreeDTO leftOrganizationTreeDTO, OrganizationTreeDTO rightOrganizationTreeDTO) {
        // With no left pick the page stays as it is. The right tree is not used.
        if (leftOrganizationTreeDTO == null) {
            return;
        }
        // This may set the id to null, and the next fetch then carries no organization.
        mContactsOrganizationId = leftOrganizationTreeDTO.getOrganizationId();
        if (mContactsOrganizationId != null) {
            mOrganizationNameList.put(mContactsOrganizationId, leftOrganizationTreeDTO.getOrganizationName());
        }
        // Shows the cache under the new organization's key and fetches it again.
        initData();
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    public boolean onBackPressed() {
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Back online: fetch again. */
    public void onStateChange(boolean connected) {
        // Before the view exists nothing is fetched here, since getView runs initData on its first
        // call.
        if (connected && mView != null) {
            initData();
        }
    }

    /**
     * The cache changed, so it is redisplayed, still filtered by the current keyword.
     */
    public void onContentDirty(Uri uri) {
        showContacts();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Nothing is done with the response here. New data reaches the screen through
        // onContentDirty once the cache changes.
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
