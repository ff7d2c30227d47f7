/*
 * Checks the server for a newer offline asset bundle for one realm and, when one is found,
 * downloads and unpacks it into the app's web file directory. A job carries the realm as an intent
 * extra. `versionCheck` sends the locally stored version for that realm and reads a download URL
 * back. It parses the version from the URL's file name and calls `upgrade` when the unpacked realm
 * directory is missing or the stored version differs. `upgrade` downloads and unzips on an async
 * task, then records the new version under the realm key.
 */
package com.taltevo.android.services;

import android.content.Context;
import android.content.Intent;

import com.taltevo.android.app.actions.EHAction;
import com.taltevo.android.browser.cache.WebOfflineCache;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.version.GetVersionUrlsRequest;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.RequestFuture;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.version.GetVersionUrlsRestResponse;
import com.taltevo.rest.version.VersionDTO;
import com.taltevo.rest.version.VersionRequestCommand;

import java.io.File;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.regex.Pattern;

/**
 * this is module's offline assets's upgrade service.
 */
public class OfflineAppsUpgradeService extends JobIntentServiceBase {

    private static final String KEY_REALM = "key_realm";
    public static final int JOB_ID = OfflineAppsUpgradeService.class.hashCode();

    private static final String TAG = OfflineAppsUpgradeService.class.getSimpleName();
    /**
     * Overwritten from the intent at the start of every job; the async task in `upgrade` reads a
     * copy rather than this field.
     */
    private String mRealm = "biz";

    public static void upgradeBiz(Context context) {
        if (context != null) {
            // The realm is read from preferences and falls back to "biz".
            String bizRealm = LocalPreferences.getString(context, "key_biz_realm", "biz");
            Intent intent = new Intent(EHAction.EH_LOCAL_ACTION_OFFLINE_APPS_UPGRADE);
            intent.putExtra(KEY_REALM, bizRealm);
            intent.setPackage(StaticUtils.getPackageName());
            enqueueWork(context, OfflineAppsUpgradeService.class, JOB_ID, intent);
        }
    }

    public static void startService(Context context, String realm) {
        Intent intent = new Intent(EHAction.EH_LOCAL_ACTION_OFFLINE_APPS_UPGRADE);
        // With a null realm no extra is added, so `onHandleWork` returns without checking.
        if (realm != null) {
            intent.putExtra(KEY_REALM, realm);
        }
        intent.setPackage(StaticUtils.getPackageName());
        context.startService(intent);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        mRealm = intent.getStringExtra(KEY_REALM);
        if (Utils.isNullString(mRealm)) {
            return;
        }
        versionCheck();
    }

    private void versionCheck() {
        //get current version
        VersionDTO currentVersion = GsonHelper.fromJson(LocalPreferences.getString(getBaseContext(), mRealm, ""), VersionDTO.class);
        if (currentVersion == null) {
            currentVersion = new VersionDTO();
            currentVersion.setMajor(0);
            currentVersion.setMinor(0);
            currentVersion.setRevision(0);
        }

        VersionRequestCommand cmd = new VersionRequestCommand();
        cmd.setRealm(mRealm);
        cmd.setCurrentVersion(currentVersion);

        RequestFuture<GetVersionUrlsRestResponse> future = RequestFuture.newFuture();
        GetVersionUrlsRequest request = new GetVersionUrlsRequest(getBaseContext(), cmd);
        executeRequest(new GsonRequest<GetVersionUrlsRestResponse>(request, future, future));
        try {
            // Waits at most 15 seconds; a missing response or body ends the check with nothing
            // changed.
            GetVersionUrlsRestResponse response = future.get(15, TimeUnit.SECONDS);
            if (response == null || response.getResponse() == null) {
                return;
            }
            String url = response.getResponse().getDownloadUrl();
            VersionDTO versionDTO = parseVersionDTO(url);

            String targetDir = getTargetDir();
            File file = new File(targetDir + mRealm);
            // Example: the stored JSON is version 1.2.3 and the URL parses to 1.2.4, so the JSON
            // strings differ and an upgrade starts. With the same version but a deleted directory,
            // the missing directory alone triggers the upgrade.
            if (!file.exists() ||
                    !LocalPreferences.getString(getBaseContext(), mRealm, "").equals(GsonHelper.toJson(versionDTO))) {
                upgrade(url, targetDir, versionDTO);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            this.stopSelf();
        } catch (ExecutionException e) {
            e.printStackTrace();
            this.stopSelf();
        } catch (TimeoutException e) {
            e.printStackTrace();
            this.stopSelf();
        }
    }

    private void upgrade(String url, String targetDir, VersionDTO versionDTO) {
        ELog.d(TAG, "download, url = " + url + ", targetDir = " + targetDir);
        if (Utils.isNullString(url)) {
            return;
        }

        if (versionDTO == null) {
            return;
        }

        // Captured in a final local so the background task keeps this job's realm even if a later
        // job overwrites `mRealm`.
        final String realm = mRealm;
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getBaseContext()) {
            @Override
            protected Object doInBackground(Object o, Object... params) {
                File tempFile = null;
                try {
                    // The temp file name is the URL's last path segment, including its leading
                    // slash.
                    tempFile = FileManager.getTempFile(getBaseContext(), url.substring(url.lastIndexOf("/")));
                    ELog.d(TAG, "tempFile = " + tempFile);
                    if (WebOfflineCache.download(FileManager.getTempFileDir(getBaseContext()).getAbsolutePath(), url)) {
                        // Called with the downloaded file and the realm's directory before
                        // unpacking into the common target directory.
                        WebOfflineCache.deleteCache(tempFile, targetDir + realm);
                        if (WebOfflineCache.unZip(tempFile, targetDir)) {
                            // The version is recorded only after a successful unzip, so a failed
                            // download or unzip leaves the old version stored and the next check
                            // tries again.
                            LocalPreferences.saveString(getBaseContext(), realm, GsonHelper.toJson(versionDTO));
                        }
                    }
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                } finally {
                    // The temp file is removed whether or not the download and unzip succeeded.
                    if (tempFile != null) {
                        //clean
                        tempFile.delete();
                        ELog.d(TAG, "delete tempFile = " + tempFile.getAbsolutePath());
                    }

                    stopSelf();
                }
                return null;
            }
        });
    }

    private VersionDTO parseVersionDTO(String url) {
        if (Utils.isNullString(url)) {
            return null;
        }
        // Takes the file name between the last slash and the last dot; for ".../bundle-1-2-3.zip"
        // that is "bundle-1-2-3".
        String fileName = url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf("."));
        String[] separated = Pattern.compile("-").split(fileName);

        VersionDTO versionDTO = new VersionDTO();
        // At least four dash-separated pieces are needed, and the first is skipped: "bundle-1-2-3"
        // gives major 1, minor 2, revision 3. With fewer pieces the object is returned with those
        // fields left unset.
        if (separated != null && separated.length > 3) {
            versionDTO.setMajor(Integer.valueOf(separated[1]));
            versionDTO.setMinor(Integer.valueOf(separated[2]));
            versionDTO.setRevision(Integer.valueOf(separated[3]));
        }
        return versionDTO;
    }

    private String getTargetDir() {
        // The trailing slash lets callers append the realm directly to form the realm's directory
        // path.
        return FileManager.getWebFileDir(getBaseContext()).getAbsolutePath() + "/";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ELog.d("OfflineAppsUpgradeService", "onDestory");
    }
}
