package com.taltevo.android.services;

import android.content.Context;
import android.content.Intent;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.actions.EHAction;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.GroupCacheSupport;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.rest.group.ListGroupsByNamespaceIdRequest;
import com.taltevo.android.rest.user.ListUserAddressRequest;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.volley.framwork.toolbox.RequestFuture;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupPrivacy;
import com.taltevo.rest.group.ListGroupCommandResponse;
import com.taltevo.rest.group.ListGroupsByNamespaceIdCommand;
import com.taltevo.rest.group.ListGroupsByNamespaceIdRestResponse;
import com.taltevo.rest.user.ListAddressUsersCommand;
import com.taltevo.rest.user.ListUserAddressRestResponse;

import java.util.concurrent.TimeUnit;

/**
 * Pulls a kind of the user's data from the server into the local caches, in the background:
 * {@link #SYNC_TYPE_GROUP} (1) the group chats of the user's community into the group cache,
 * {@link #SYNC_TYPE_ADDRESS} (2) the user's addresses (families, enterprises) into the address cache.
 */
public class DataSync extends JobIntentServiceBase {

    private static final String TAG = DataSync.class.getSimpleName();

    public static final int JOB_ID = DataSync.class.hashCode();

    public static final int SYNC_TYPE_GROUP = 1;
    public static final int SYNC_TYPE_ADDRESS = 2;

    private static final String KEY_SYNC_TYPE = "sync_type";
    private static final long REQUEST_TIMEOUT_SECONDS = 30;

    public static void startService(Context context, int syncType) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(EHAction.EH_LOCAL_ACTION_DATA_SYNC);
        intent.setPackage(StaticUtils.getPackageName());
        intent.putExtra(KEY_SYNC_TYPE, syncType);
        enqueueWork(context, DataSync.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // A missing extra reads as 0 and is only logged as unknown.
        int syncType = intent.getIntExtra(KEY_SYNC_TYPE, 0);
        switch (syncType) {
            case SYNC_TYPE_GROUP:
                syncGroups(null);
                break;
            case SYNC_TYPE_ADDRESS:
                syncAddresses();
                break;
            default:
                ELog.e(TAG, "unknown sync type " + syncType);
                break;
        }
    }

    private void syncAddresses() {
        RequestFuture<ListUserAddressRestResponse> future = RequestFuture.newFuture();
        ListUserAddressRequest request = new ListUserAddressRequest(getBaseContext(), new ListAddressUsersCommand());
        executeRequest(new GsonRequest<>(request, future, future));
        try {
            ListUserAddressRestResponse response = future.get(REQUEST_TIMEOUT_SECONDS, TimeUnit.SECONDS);
            if (response != null && response.getResponse() != null) {
                // The cache is replaced only when a response arrived, so a failed request keeps
                // the old addresses.
                AddressCache.deleteOldThenInsertNew(getBaseContext(), response.getResponse().getDtos());
            }
        } catch (Exception e) {
            ELog.e(TAG, "address sync failed: " + e);
        }
    }

    /**
     * One page after the other, from pageAnchor on, until the server gives no next anchor.
     */
    private void syncGroups(Long pageAnchor) {
        ListGroupsByNamespaceIdCommand cmd = new ListGroupsByNamespaceIdCommand();
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        cmd.setCommunityId(CommunityHelper.getCommunityId());
        // Only private groups are asked for.
        cmd.setPrivateFlag(GroupPrivacy.PRIVATE.getCode());
        // Null asks for the first page.
        cmd.setPageAnchor(pageAnchor);
        RequestFuture<ListGroupsByNamespaceIdRestResponse> future = RequestFuture.newFuture();
        ListGroupsByNamespaceIdRequest request = new ListGroupsByNamespaceIdRequest(getBaseContext(), cmd);
        executeRequest(new GsonRequest<>(request, future, future));
        try {
            ListGroupsByNamespaceIdRestResponse response = future.get(REQUEST_TIMEOUT_SECONDS, TimeUnit.SECONDS);
            ListGroupCommandResponse page = response == null ? null : response.getResponse();
            // A missing response ends the sync quietly; groups cached from earlier pages stay.
            if (page == null) {
                return;
            }
            if (page.getGroups() != null) {
                for (GroupDTO group : page.getGroups()) {
                    // Each group is written as it comes, so a later failing page does not undo the
                    // ones before it.
                    GroupCacheSupport.update(getBaseContext(), group);
                }
            }
            // Stops when the server repeats the anchor it was given, which would otherwise request
            // the same page forever.
            if (page.getNextPageAnchor() != null && !page.getNextPageAnchor().equals(pageAnchor)) {
                // One nested call per page, each blocking up to 30 s on its request.
                syncGroups(page.getNextPageAnchor());
            }
        } catch (Exception e) {
            // An exception ends the whole sync here, and later pages are not fetched.
            ELog.e(TAG, "group sync failed: " + e);
        }
    }
}
