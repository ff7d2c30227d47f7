package com.taltevo.android.services;

import android.content.Context;
import android.content.Intent;

import com.taltevo.android.app.actions.EHAction;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.techpark.punch.PunchClockRequest;
import com.taltevo.android.sdk.map.LocationMsg;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.volley.framwork.toolbox.RequestFuture;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.punch.PunchClockCommand;
import com.taltevo.rest.techpark.punch.PunchType;
import com.tencent.mmkv.MMKV;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Punches the user in (on duty) for an organization once a day, with the device's location, when
 * the launchpad has loaded. A day counts as done once the server accepted the punch.
 */
public class AutomaticPunchService extends JobIntentServiceBase {

    private static final String TAG = AutomaticPunchService.class.getSimpleName();

    public static final int JOB_ID = AutomaticPunchService.class.hashCode();

    private static final String KEY_ORGANIZATION_ID = "organization_id";
    private static final String KEY_LAST_PUNCH_DAY = "last_punch_day_";

    private static final long LOCATE_TIMEOUT_SECONDS = 30;
    private static final long REQUEST_TIMEOUT_SECONDS = 30;

    public static void startService(Context context, long organizationId) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(EHAction.EH_LOCAL_ACTION_AUTOMATIC_PUNCH);
        intent.setPackage(StaticUtils.getPackageName());
        intent.putExtra(KEY_ORGANIZATION_ID, organizationId);
        enqueueWork(context, AutomaticPunchService.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // An intent without the extra reads as 0 and is dropped, because no organization is known.
        long organizationId = intent.getLongExtra(KEY_ORGANIZATION_ID, 0L);
        if (organizationId == 0L) {
            return;
        }
        MMKV mmkv = MMKV.mmkvWithID("automatic_punch");
        // The day is taken in the device's time zone, so the once-a-day rule follows local
        // midnight.
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        // One key per organization, so punching for one organization does not block another.
        if (today.equals(mmkv.decodeString(KEY_LAST_PUNCH_DAY + organizationId, null))) {
            return;
        }
        // Blocks this worker thread up to 30 s; without a location no punch is sent and the day
        // stays open.
        LocationMsg location = LocateOnce.locate(this, LOCATE_TIMEOUT_SECONDS);
        if (location == null) {
            ELog.d(TAG, "no location, no automatic punch");
            return;
        }
        PunchClockCommand command = new PunchClockCommand();
        command.setEnterpriseId(organizationId);
        // The device ID is sent as the punch identification.
        command.setIdentification(LocalPreferences.getDeviceID(getBaseContext()));
        command.setLatitude(location.getLatitude());
        command.setLongitude(location.getLongitude());
        command.setPunchType(PunchType.ON_DUTY.getCode());

        RequestFuture<RestResponseBase> future = RequestFuture.newFuture();
        PunchClockRequest request = new PunchClockRequest(getBaseContext(), command);
        executeRequest(new GsonRequest<>(request, future, future));
        try {
            // Blocks up to 30 s more, so one run can take about a minute.
            RestResponseBase response = future.get(REQUEST_TIMEOUT_SECONDS, TimeUnit.SECONDS);
            // Only error code 200 marks the day done; any other answer lets the next start try
            // again.
            if (response != null && response.getErrorCode() != null && response.getErrorCode() == 200) {
                mmkv.encode(KEY_LAST_PUNCH_DAY + organizationId, today);
            }
        } catch (Exception e) {
            // A timeout or failed request lands here, and the day is not marked.
            ELog.e(TAG, "automatic punch failed: " + e);
        }
    }
}
