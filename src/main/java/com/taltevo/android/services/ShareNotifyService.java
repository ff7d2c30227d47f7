/*
 * Queues a share-notification job that carries a JSON command string. On the worker thread the
 * string is parsed into a ShareCommand, sent as a network request, and the thread then blocks for
 * up to 30 seconds for the reply. One RequestFuture serves as both the success and the error
 * listener, so the wait ends on either result. The service stops itself after the wait whatever
 * the outcome, and also when the JSON yields no command.
 */
package com.taltevo.android.services;

import android.content.Context;
import android.content.Intent;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.actions.EHAction;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.rest.share.ShareNotifyRequest;
import com.taltevo.android.volley.framwork.toolbox.RequestFuture;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.share.ShareCommand;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ShareNotifyService extends JobIntentServiceBase {

    public static final int JOB_ID = ShareNotifyService.class.hashCode();
    private static final String KEY_COMMAND = "key_command";

    /**
     * With a null context this logs and returns without queueing anything. The intent is limited
     * to the app's own package through the configured application id. The command stays raw JSON
     * until onHandleWork parses it.
     */
    public static void startService(Context context, String command) {
        if (null == context){
            ELog.e("!!!", "null == context");
            return;
        }
        Intent intent = new Intent(EHAction.EH_LOCAL_ACTION_SHARE_NOTIFY);
        intent.setPackage(TaltevoApp.getBaseConfig().getApplicationId());
        intent.putExtra(KEY_COMMAND, command);
        enqueueWork(context, ShareNotifyService.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(Intent intent) {

        String jsonCommand = intent.getStringExtra(KEY_COMMAND);
        ShareCommand command = GsonHelper.fromJson(jsonCommand, ShareCommand.class);

        // A null parse result, such as a missing extra or unparsable JSON, ends the job before any
        // request is built.
        if (null == command) {
            this.stopSelf();
            return;
        }

        RequestFuture futureListener = RequestFuture.newFuture();
        ShareNotifyRequest request = new ShareNotifyRequest(getBaseContext(), command);
        GsonRequest gsonRequest = new GsonRequest(request, futureListener, futureListener);
        this.executeRequest(gsonRequest);
        // The blocking get makes the asynchronous request synchronous inside the job. Any response
        // is discarded, and exceptions are only printed.
        try {
            futureListener.get(30, TimeUnit.SECONDS);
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
