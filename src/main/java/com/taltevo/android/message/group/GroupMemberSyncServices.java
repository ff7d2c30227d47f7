/*
 * Copies a group's active members from the server into the local group-member cache on a
 * JobIntentService worker thread. startService enqueues one work item carrying the group id.
 * onHandleWork starts paging from a null anchor, and loadGroupMembers fetches each page
 * synchronously through a RequestFuture, writes it to GroupMembersCache tagged with the request's
 * api key, and calls itself with the next page anchor until the server returns none.
 */
package com.taltevo.android.message.group;

import android.content.Context;
import android.content.Intent;

import com.taltevo.android.app.actions.EHAction;
import com.taltevo.android.cache.GroupMembersCache;
import com.taltevo.android.rest.group.ListMembersInStatusRequest;
import com.taltevo.android.services.JobIntentServiceBase;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.volley.framwork.toolbox.RequestFuture;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.group.ListMemberInStatusCommand;
import com.taltevo.rest.group.ListMembersInStatusRestResponse;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * 同步群聊成员列表
 */

public class GroupMemberSyncServices extends JobIntentServiceBase {

    private final static String KEY_GROUP_ID = "group_id";
    /**
     * Every enqueue uses this one id, as JobIntentService expects for work sent to the same
     * service class.
     */
    public static final int JOB_ID = GroupMemberSyncServices.class.hashCode();

    /**
     * Group being synced for the current work item; set in onHandleWork and read by every
     * recursive page request.
     */
    private Long mGroupId;

    /**
     * A null context is ignored and nothing is enqueued.
     */
    public static void startService(Context context, Long groupId) {
        if (context == null) {
            return;
        }

        Intent intent = new Intent(EHAction.EH_LOCAL_ACTION_SYNC_GROUP_MEMBERS);
        intent.setPackage(StaticUtils.getPackageName());
        intent.putExtra(KEY_GROUP_ID, groupId);
        enqueueWork(context, GroupMemberSyncServices.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // A missing group-id extra yields 0.
        mGroupId = intent.getLongExtra(KEY_GROUP_ID, 0);
        // A null anchor requests the first page, which also marks that page's cache write as the
        // first one.
        loadGroupMembers(null);
    }

    private void loadGroupMembers(Long pageAnchor) {
        RequestFuture<ListMembersInStatusRestResponse> future = RequestFuture.newFuture();

        ListMemberInStatusCommand cmd = new ListMemberInStatusCommand();
        cmd.setGroupId(mGroupId);
        cmd.setPageAnchor(pageAnchor);
        cmd.setStatus(GroupMemberStatus.ACTIVE.getCode());

        ListMembersInStatusRequest request = new ListMembersInStatusRequest(getBaseContext(), cmd);
        // The future is passed as both response listener and error listener, so get() either
        // returns the response or throws ExecutionException.
        executeRequest(new GsonRequest<>(request, future, future));

        try {
            // Blocks the worker thread for up to 15 seconds per page; a longer wait throws
            // TimeoutException.
            ListMembersInStatusRestResponse response = future.get(15L, TimeUnit.SECONDS);

            if (response != null && response.getResponse() != null) {
                // The last argument is true only for the first page (null anchor); later pages
                // pass false.
                GroupMembersCache.update(getBaseContext(), response.getResponse().getMembers(), request.getApiKey(), pageAnchor == null);

                if (response.getResponse().getNextPageAnchor() != null) {
                    // Each further page adds one nested call, and paging stops at the first
                    // response with no next anchor, no response body, or a failure.
                    loadGroupMembers(response.getResponse().getNextPageAnchor());
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            // Any interruption, request error or timeout prints the exception, calls stopSelf, and
            // ends paging; pages already written stay in the cache.
            stopSelf();
        } catch (ExecutionException e) {
            e.printStackTrace();
            stopSelf();
        } catch (TimeoutException e) {
            e.printStackTrace();
            stopSelf();
        }
    }
}
