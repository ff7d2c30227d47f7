/*
 * Reports an activity event of a given type to the server, along with a snapshot of app and device
 * details. The static starter queues an intent carrying only the activity type. Later,
 * onHandleWork builds a SyncActivityCommand from static utilities, stored preferences and Build
 * fields, then sends it. It blocks for up to 15 seconds on a RequestFuture that acts as both the
 * success and the error listener, and stops the service afterwards.
 */
package com.taltevo.android.services;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.taltevo.android.app.actions.EHAction;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.user.SyncActivityRequest;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.NetStateHelper;
import com.taltevo.android.volley.framwork.toolbox.RequestFuture;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.user.SyncActivityCommand;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class SyncActivityService extends JobIntentServiceBase {

    public static final int JOB_ID = SyncActivityService.class.hashCode();
    public static String KEY_ACTIVITY_TYPE = "activityType";

    /**
     * A null context silently skips queueing. A null activityType is forwarded as is.
     */
    public static void startService(Context context, String activityType) {
        if (null != context) {
            Intent intent = new Intent(EHAction.EH_LOCAL_ACTION_SYNC_ACTIVITY);
            intent.putExtra(KEY_ACTIVITY_TYPE, activityType);
            intent.setPackage(StaticUtils.getPackageName());
            enqueueWork(context, SyncActivityService.class, JOB_ID, intent);
        }
    }

    @Override
    protected void onHandleWork(Intent intent) {
        Bundle bundle = intent.getExtras();
        // With no extras the handler returns before building a command, and without calling
        // stopSelf as the later paths do.
        if (null == bundle){
            return;
        }
        String activityType = bundle.getString(KEY_ACTIVITY_TYPE);

        SyncActivityCommand command = new SyncActivityCommand();
        command.setActivityType(activityType);
        // The version code and track pid are cast to long before being stored in the command.
        command.setAppVersionCode( (long)StaticUtils.getVersionCode());
        command.setAppVersionName(StaticUtils.getVersionName());
        command.setChannelId( (long)StaticUtils.getTrackPid());
        command.setImeiNumber(StaticUtils.getIMEI());
        command.setDeviceType(Build.MODEL);
        command.setOsInfo(Build.VERSION.RELEASE);
        // Falls back to 1 when the category version preference has never been stored.
        command.setMktDataVersion(LocalPreferences.getLong(this, "pref_key_service_category_version", 1L));
        command.setInternalIp(NetStateHelper.getIpAddress(this));
        // The collect time is taken when the job runs, not when startService queued it.
        command.setCollectTimeMillis(System.currentTimeMillis());
        command.setOsType("Android");

        RequestFuture<StringRestResponse> future = RequestFuture.newFuture();
        SyncActivityRequest request = new SyncActivityRequest(getBaseContext(), command);
        GsonRequest gsonRequest = new GsonRequest<StringRestResponse>(request, future, future);
        executeRequest(gsonRequest);
        // Waits until the request succeeds, fails or 15 seconds pass. Each exception is only
        // printed, and the finally block stops the service on every one of these outcomes.
        try {
            StringRestResponse response = future.get(15, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (TimeoutException e) {
            e.printStackTrace();
        } finally {
            this.stopSelf();
        }
    }

}
