/*
 * Joins the current user to a group reached through a QR code, as queued background work.
 * startService packs the group id, inviter id and progress flag into an intent and enqueues it
 * under one job id; onHandleWork reads them back into the instance fields that the private methods
 * use. If the cached group already shows the user as an active member, the conversation opens at
 * once; otherwise a join request is sent. Requests block the worker thread on a future for up to
 * 30 seconds. On success the conversation opens and the group is fetched again to refresh the
 * cache; any other outcome ends in a failure toast.
 */
package com.taltevo.android.group.services;

import android.content.Context;
import android.content.Intent;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.actions.EHAction;
import com.taltevo.android.cache.GroupCacheSupport;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.rest.group.GetRequest;
import com.taltevo.android.rest.group.RequestToJoinGroupByQRCodeRequest;
import com.taltevo.android.services.JobIntentServiceBase;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.framwork.toolbox.RequestFuture;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.group.GetGroupCommand;
import com.taltevo.rest.group.GetRestResponse;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.group.RequestToJoinGroupCommand;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class JoinGroupByQRCodeService extends JobIntentServiceBase {

    public static final String KEY_GROUP_ID = "key_group_id";
    public static final String KEY_INVITER_ID = "key_inviter_id";
    public static final String KEY_SHOW_PROGRESS = "key_show_progress";

    /**
     * Uses the identity hash of the Class object, so every enqueue from this class shares the same
     * job id for the life of the process.
     */
    public static final int JOB_ID = JoinGroupByQRCodeService.class.hashCode();

    /**
     * Per-job state, overwritten at the start of each onHandleWork call.
     */
    private long mGroupId;
    private long mInviterId;
    private boolean mShowProgress;

    private GroupDTO mGroup;

    public static void startService(Context context, long groupId, long inviterId) {
        startService(context, groupId, inviterId, false);
    }

    public static void startService(Context context, long groupId, long inviterId, boolean showProgress) {
        // Without a context nothing can be enqueued, so the call only logs and returns, giving the
        // caller no signal.
        if (null == context) {
            ELog.e("!!!", "null == context");
            return;
        }

        Intent intent = new Intent(EHAction.EH_LOCAL_ACTION_JOIN_GROUP_BY_QRCODE);
        // Restricting the intent to this application's package keeps other apps from receiving the
        // action.
        intent.setPackage(TaltevoApp.getBaseConfig().getApplicationId());
        intent.putExtra(KEY_GROUP_ID, groupId);
        intent.putExtra(KEY_INVITER_ID, inviterId);
        intent.putExtra(KEY_SHOW_PROGRESS, showProgress);
        enqueueWork(context, JoinGroupByQRCodeService.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // A missing extra reads as 0, which the next check rejects as an invalid group.
        mGroupId = intent.getLongExtra(KEY_GROUP_ID, 0);
        mInviterId = intent.getLongExtra(KEY_INVITER_ID, 0);
        mShowProgress = intent.getBooleanExtra(KEY_SHOW_PROGRESS, false);

        if (0 == mGroupId) {
            ToastManager.showToastShort(getBaseContext(), R.string.toast_invalid_group);
            return;
        }

        //获取group对象
        mGroup = GroupCacheSupport.getByGroupId(getBaseContext(), mGroupId);

        // A group missing from the cache, or one with no member status, falls through to the join
        // request. Only an ACTIVE status skips it.
        if (null != mGroup && null != mGroup.getMemberStatus() &&
                (mGroup.getMemberStatus().byteValue() == GroupMemberStatus.ACTIVE.getCode())) {
            // The new-task flag is needed because an activity is being started from a service
            // context rather than an activity.
            ConversationActivity.actionConversation(getBaseContext(), 2,
                    mGroupId, Intent.FLAG_ACTIVITY_NEW_TASK);

        } else {
            joinPrivateGroupByQRCode();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * 直接加入群聊
     */
    private void joinPrivateGroupByQRCode() {
        RequestToJoinGroupCommand cmd = new RequestToJoinGroupCommand();
        cmd.setGroupId(mGroupId);
        cmd.setInviterId(mInviterId);

        RequestFuture future = RequestFuture.newFuture();
        RequestToJoinGroupByQRCodeRequest request = new RequestToJoinGroupByQRCodeRequest(this, cmd);
        // The future is both the success and the error listener, so a network or parse failure
        // comes back from get() as an ExecutionException.
        executeRequest(new GsonRequest<>(
                request,
                future, future));

        try {
            // Only error code 200 counts as success. A null response, any other code, a timeout or
            // an interruption all reach the failure toast.
            StringRestResponse response = (StringRestResponse) future.get(30, TimeUnit.SECONDS);
            if (response != null && response.getErrorCode().intValue() == 200) {
                ConversationActivity.actionConversation(getBaseContext(), 2,
                        mGroupId, Intent.FLAG_ACTIVITY_NEW_TASK);

                //更新group对象
                getGroupInfo();
                // Returning here skips the failure toast below.
                return;
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (TimeoutException e) {
            e.printStackTrace();
        }

        ToastManager.showToastShort(getBaseContext(), R.string.ng_join_fail);
    }

    /**
     * Fetches the group again and writes it into the cache, so later checks see the new member
     * status. Failures are only printed, because the conversation has already been opened.
     */
    private void getGroupInfo() {
        GetGroupCommand cmd = new GetGroupCommand();
        cmd.setGroupId(mGroupId);

        RequestFuture future = RequestFuture.newFuture();
        GetRequest request = new GetRequest(this, cmd);
        executeRequest(new GsonRequest(request, future, future));

        try {
            GetRestResponse response = (GetRestResponse) future.get(30, TimeUnit.SECONDS);
            if (response != null && response.getErrorCode().intValue() == 200) {
                GroupDTO groupDTO = response.getResponse();
                GroupCacheSupport.update(getBaseContext(), groupDTO);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (TimeoutException e) {
            e.printStackTrace();
        }
    }
}
