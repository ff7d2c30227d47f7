/*
 * Asks the server whether a newer app version exists. If one does, it fetches that version's
 * download URL and description and posts the outcome as an AppVersionCheckerEvent on the default
 * EventBus. start() enqueues work carrying an optional caller id and a silent flag, and
 * onHandleWork copies both into fields. getUpgradeInfo, update and loadVersionUrls then run in
 * that order on the worker thread, and each network step blocks up to 30 seconds on a request
 * future. update sets mForced and loadVersionUrls reads it later, so the steps must keep this
 * order. In silent mode, failures and "no upgrade needed" results post nothing.
 */
package com.taltevo.android.services;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.actions.EHAction;
import com.taltevo.android.events.AppVersionCheckerEvent;
import com.taltevo.android.rest.version.GetUpgradeInfoRequest;
import com.taltevo.android.rest.version.GetVersionUrlsRequest;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.volley.framwork.toolbox.RequestFuture;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.rest.version.GetUpgradeInfoRestResponse;
import com.taltevo.rest.version.GetVersionUrlsRestResponse;
import com.taltevo.rest.version.UpgradeInfoResponse;
import com.taltevo.rest.version.VersionDTO;
import com.taltevo.rest.version.VersionRequestCommand;
import com.taltevo.rest.version.VersionUrlResponse;

import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.greenrobot.eventbus.EventBus;

public class VersionCheckerService extends JobIntentServiceBase {

    /**
     * The id comes from the Class object's identity hash, so it stays fixed only within one
     * process run.
     */
    public static final int JOB_ID = VersionCheckerService.class.hashCode();

    private static final String KEY_CHECKER_ID = "checker_id";
    private static final String KEY_SILENT = "silent";

    /**
     * Set by update from the server's force flag. loadVersionUrls reads it to bypass the
     * silent-mode repeat check and passes it along in the event.
     */
    private boolean mForced;
    private boolean mSilent = false;
    /**
     * Stays 0 when the caller passed no identifier. Every posted event carries it so listeners can
     * match a result to their own request.
     */
    private int mCheckerId = 0;

    /**
     * Wraps a random int taken from a UUID's hash. Two identifiers are equal when their ids match.
     */
    public static class VersionCheckerIdentifier {
        private int id;

        public VersionCheckerIdentifier(){
            this.id = UUID.randomUUID().hashCode();
        }

        public int getId() {
            return this.id;
        }

        @Override
        public boolean equals(Object obj) {
            // Null or a different type defers to Object.equals, which gives false for anything but
            // this same instance.
            if (obj == null || !(obj instanceof VersionCheckerIdentifier)) {
                return super.equals(obj);
            }
            return id == ((VersionCheckerIdentifier)obj).id;
        }
    }

    /**
     * The identifier is optional. Without it the checker-id extra is absent and onHandleWork reads
     * 0. The silent extra is always added, so the intent always has extras and is never dropped by
     * onHandleWork.
     */
    public static void start(Context context, VersionCheckerIdentifier identifier, boolean silent) {
        Intent intent = new Intent(EHAction.EH_LOCAL_ACTION_VERSION_CHECKER);
        if (identifier != null) {
            intent.putExtra(KEY_CHECKER_ID, identifier.getId());
        }
        intent.putExtra(KEY_SILENT, silent);
        intent.setPackage(StaticUtils.getPackageName());
        enqueueWork(context, VersionCheckerService.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        Bundle extras = intent != null ? intent.getExtras() : null;
        if (extras == null) {
            return;
        }
        // The values go into fields rather than parameters because update, loadVersionUrls and
        // showCheckError all read mCheckerId and mSilent.
        int checkerId = extras.getInt(KEY_CHECKER_ID, 0);
        mCheckerId = checkerId;
        boolean silent = extras.getBoolean(KEY_SILENT);
        mSilent = silent;

        getUpgradeInfo();
    }

    private void getUpgradeInfo() {

        // The request describes the running version plus the configured locale and realm. The
        // server answers with a target version and a force flag.
        VersionDTO versionDTO = new VersionDTO();
        versionDTO.setMajor(StaticUtils.getMajor());
        versionDTO.setMinor(StaticUtils.getMinor());
        versionDTO.setRevision(StaticUtils.getRevision());

        VersionRequestCommand cmd = new VersionRequestCommand();
        cmd.setCurrentVersion(versionDTO);
        cmd.setLocale(TaltevoApp.getBaseConfig().getLocale());
        cmd.setRealm(TaltevoApp.getBaseConfig().getRealm());

        RequestFuture future = RequestFuture.newFuture();
        GetUpgradeInfoRequest request = new GetUpgradeInfoRequest(getBaseContext(), cmd);
        executeRequest(new GsonRequest<>(request, future, future));

        int errorCode = 0;
        try {
            // If get throws on interruption, request failure or the 30-second timeout, errorCode
            // stays 0. A response without a body keeps the server's error code for showCheckError.
            GetUpgradeInfoRestResponse response = (GetUpgradeInfoRestResponse)future.get(30, TimeUnit.SECONDS);
            if (null != response) {
                errorCode = response.getErrorCode();
                if (response.getResponse() != null) {
                    UpgradeInfoResponse infoResponse = response.getResponse();
                    update(infoResponse.getTargetVersion(), infoResponse.getForceFlag());
                    return;
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (TimeoutException e) {
            e.printStackTrace();
        }
        // Reached on every path that did not hand off to update. For example, a response with
        // error code 1 and no body shows "no upgrade needed", while a timeout leaves 0 and shows
        // the failure message.
        showCheckError(errorCode);
    }

    /**
     * A force flag of exactly 1 marks the upgrade as forced; any other byte does not. When
     * StaticUtils reports no upgrade for the target, non-silent callers get the "no need" message
     * and no URL request is made.
     */
    private void update(VersionDTO dto, byte forceFlag) {
        boolean hasUpgradle = StaticUtils.hasUpgradle(dto);
        mForced = (forceFlag == (byte) 1);
        if (hasUpgradle) {
            loadVersionUrls(dto);
        } else {
            if (!mSilent) {
                EventBus.getDefault().post(new AppVersionCheckerEvent(mCheckerId, getResources().getString(R.string.version_upgrade_noneed)));
            }
        }
    }

    /**
     * Sends a second request, this time for the target version's download URL and description. A
     * null target returns without posting any event.
     */
    private void loadVersionUrls(VersionDTO dto) {

        if (dto == null) {
            return;
        }

        VersionRequestCommand cmd = new VersionRequestCommand();
        cmd.setCurrentVersion(dto);
        cmd.setLocale(TaltevoApp.getBaseConfig().getLocale());
        cmd.setRealm(TaltevoApp.getBaseConfig().getRealm());

        RequestFuture future = RequestFuture.newFuture();
        GetVersionUrlsRequest request = new GetVersionUrlsRequest(getBaseContext(), cmd);
        executeRequest(new GsonRequest<>(request, future, future));

        int errorCode = 0;
        try {
            GetVersionUrlsRestResponse response = (GetVersionUrlsRestResponse)future.get(30, TimeUnit.SECONDS);
            if (null == response) {
                showCheckError(errorCode);
                return;
            }

            // A response without a body reports the server's own error code, so code 1 still
            // yields "no upgrade needed".
            if (response.getResponse() == null) {
                showCheckError(response.getErrorCode());
                return;
            }

            // Read once a body is present; an empty response is reported through showCheckError
            // above.
            errorCode = response.getErrorCode();
            VersionUrlResponse versionUrlResponse = response.getResponse();
            if (versionUrlResponse == null) {
                return;
            }

            // Example: major 2, minor 5 and revision 1 give "2.5.1". This string is compared with
            // the stored value and sent in the event.
            String versionName = dto.getMajor() + "." + dto.getMinor() + "." + dto.getRevision();
            if (mSilent && !mForced) {
                //If it's silent mode, display only once for same version
                SharedPreferences sharedPreferences = getSharedPreferences("shared_prefs_app_version", Context.MODE_PRIVATE);
                // A missing preference reads as "", which never equals a dotted version name.
                // Forced upgrades skip this check entirely.
                String currentUpdateVersion = sharedPreferences.getString("current_update_version", "");
                if (currentUpdateVersion.equals(versionName)) {
                    return;
                }
            }
            // A non-silent check, a forced upgrade, or a silent version not yet marked as shown
            // all reach this post.
            EventBus.getDefault().post(new AppVersionCheckerEvent(mCheckerId, mForced, versionName,
                    versionUrlResponse.getDownloadUrl(), versionUrlResponse.getUpgradeDescription()));
            return;
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (TimeoutException e) {
            e.printStackTrace();
        } finally {
            // Runs on the return paths as well, so the service is stopped after a posted event or
            // a skipped repeat.
            stopSelf();
        }
        // Reached only when get threw, so errorCode is still 0 and non-silent callers see the
        // failure message.
        showCheckError(errorCode);
    }

    /**
     * Code 1 maps to "no upgrade needed" and every other code to the failure text. The service is
     * stopped whether or not a message was posted.
     */
    private void showCheckError(int errorCode) {
        if (!mSilent) {
            // If there is an error, 1 means there is no update, and others are general failures
            if (errorCode == 1) {
                EventBus.getDefault().post(new AppVersionCheckerEvent(mCheckerId, getResources().getString(R.string.version_upgrade_noneed)));
            } else {
                EventBus.getDefault().post(new AppVersionCheckerEvent(mCheckerId, getResources().getString(R.string.version_upgrade_fail)));
            }
        }

        stopSelf();
    }
}
