/*
 * Fetches the user's system info from the server on a background job, caches it in local
 * preferences, logs the icon URLs of the returned index entries, and reacts to the result.
 * `startService` queues an intent under a fixed job id, and `onHandleWork` runs
 * `handleGetSystemInfo` on the worker thread. That method blocks on a `RequestFuture` until the
 * response arrives. On success it stores the info, access points and content server, then posts an
 * icon preload to the static handler. It also sets the shared
 * `CommunityHelper.autoSearchNearestCommunityFlag` and may start `FindNearbyCommunityService`.
 */
package com.taltevo.android.services;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.actions.EHAction;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.push.PushPreferences;
import com.taltevo.android.rest.user.GetUserSystemInfoRequest;
import com.taltevo.android.sdk.message.core.MessagePreference;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.vendor.main.MainIndexIconPreloadUtils;
import com.taltevo.android.volley.framwork.toolbox.RequestFuture;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.launchpadbase.IndexDTO;
import com.taltevo.rest.user.SystemInfoCommand;
import com.taltevo.rest.user.SystemInfoResponse;
import com.taltevo.rest.user.SystemInfoRestResponse;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class GetUserInfoService extends JobIntentServiceBase {

    /**
     * Taken from the identity hash of the class object, so every enqueue from this class within
     * one process uses the same id.
     */
    public static final int JOB_ID = GetUserInfoService.class.hashCode();
    /**
     * Created with no looper argument, so it binds to the looper of the thread that first
     * initialises this class, and posted work runs on that thread.
     */
    private static Handler mHandler = new Handler();

    public static void startService(Context context) {
        // A null context is logged and ignored rather than passed on to `enqueueWork`.
        if (null == context){
            ELog.e("!!!", "null == context");
            return;
        }
        //getSystemInfo
        try {
            // The package is set so the intent resolves only to a component of this app.
            Intent intent = new Intent(EHAction.EH_LOCAL_ACTION_GET_USER_INFO);
            intent.setPackage(StaticUtils.getPackageName());
            enqueueWork(context, GetUserInfoService.class, JOB_ID, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onHandleWork(Intent intent) {
        handleGetSystemInfo();
    }

    private void handleGetSystemInfo() {
        // The future is both the success and error listener of the request, so `get` below either
        // returns the parsed response or throws `ExecutionException`.
        RequestFuture<SystemInfoRestResponse> future = RequestFuture.newFuture();
        SystemInfoCommand cmd = new SystemInfoCommand();
        cmd.setDeviceIdentifier(LocalPreferences.getDeviceID(getBaseContext()));
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        cmd.setPusherIdentify(PushPreferences.getPushIdentify());
        GetUserSystemInfoRequest request = new GetUserSystemInfoRequest(getBaseContext(), cmd);

        GsonRequest gsonRequest = new GsonRequest(request, future, future);
        executeRequest(gsonRequest);
        try {
            // Blocks this worker thread for up to one minute; on timeout, interruption or request
            // error the exception is only printed, and any previously saved info stays untouched.
            SystemInfoRestResponse response = future.get(1, TimeUnit.MINUTES);
            // Only an error code of 200 counts as success; any other code skips all saving and
            // leaves the community flag unchanged.
            if (null != response && response.getErrorCode().intValue() == 200) {
                LocalPreferences.saveUserSystemInfo(getBaseContext(), response.getResponse());
                ELog.logToFile(GetUserInfoService.class.getSimpleName()+"[MainIcon Debug]", "UserSystemInfo:" + response.getResponse());
                SystemInfoResponse systemInfoResponse = response.getResponse();
                if(systemInfoResponse != null){
                    if(systemInfoResponse.getIndexDtos() != null){
                        int i = 0;
                        for(IndexDTO indexDTO: systemInfoResponse.getIndexDtos()){
                            String iconUrl = indexDTO.getIconUrl();
                            String selectedIconUrl = indexDTO.getSelectIconUrl();
                            ELog.logToFile(GetUserInfoService.class.getSimpleName()+"[MainIcon Debug]", "IndexDtos[" + i + "]iconUrl:" + iconUrl + "\n" + "selectedIconUrl:" + selectedIconUrl);
                            i++;
                        }
                    }
                    if(systemInfoResponse.getCustomIndexDtos() != null){
                        int i = 0;
                        for(IndexDTO indexDTO: systemInfoResponse.getCustomIndexDtos()){
                            String iconUrl = indexDTO.getIconUrl();
                            String selectedIconUrl = indexDTO.getSelectIconUrl();
                            ELog.logToFile(GetUserInfoService.class.getSimpleName()+"[MainIcon Debug]", "CustomIndexDtos[" + i + "]iconUrl:" + iconUrl + "\n" + "selectedIconUrl:" + selectedIconUrl);
                            i++;
                        }
                    }
                }
                // Access points and content server are saved only when the inner response exists;
                // otherwise the calls would read fields of a null object.
                if (systemInfoResponse != null) {
                    MessagePreference.saveAccessPoints(getBaseContext(), response.getResponse().getAccessPoints());
                    LocalPreferences.saveString(getBaseContext(), "pref_key_content_server",
                            response.getResponse().getContentServer());

                    // The same content server value is written under the same key into a second
                    // preference store, so both stores hold the latest value.
                    Preferences.saveString(getBaseContext(), "pref_key_content_server",
                            response.getResponse().getContentServer());

                    // Preloading is posted to the handler's thread instead of running on the job
                    // thread.
                    mHandler.post(() -> {
                        MainIndexIconPreloadUtils.preload(getBaseContext(), response.getResponse());
                    });
                }
                // Becomes true only when the response, its flag and a match with
                // `TrueOrFalseFlag.TRUE` all hold; any missing piece resets the shared static flag
                // to false, so it mirrors the latest successful fetch.
                CommunityHelper.autoSearchNearestCommunityFlag = response.getResponse() != null && response.getResponse().getAutoSearchNearestCommunityFlag() != null && response.getResponse().getAutoSearchNearestCommunityFlag().intValue() == TrueOrFalseFlag.TRUE.getCode().intValue();
                if (CommunityHelper.autoSearchNearestCommunityFlag) {
                    FindNearbyCommunityService.startService(getBaseContext());
                }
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
