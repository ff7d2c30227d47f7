/*
 * Fetches the current launch ad from the server and downloads its asset into `Ads.getTargetDir`,
 * so that `Ads.get` can show it without a network. The static `preload` starts the service by an
 * action built from the application id and pinned to the app's own package. `onHandleIntent` then
 * blocks on the request for up to 10 seconds. A download starts only when the asset directory is
 * missing or the stored JSON differs from the new ad. It runs on a separate async task that
 * downloads, empties the target directory, unzips, and only on success stores the ad JSON through
 * `Ads.saveAds`.
 */
package com.taltevo.android.ads;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.taltevo.android.ads.rest.GetLaunchAdRequest;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.browser.cache.WebOfflineCache;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.RequestFuture;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.launchad.GetLaunchadRestResponse;
import com.taltevo.rest.launchad.LaunchAdDTO;

import java.io.File;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class AdsPreloadService extends IntentService {
    private static final String TAG = AdsPreloadService.class.getSimpleName();

    public static void preload(Context context, Bundle bundle) {
        if (context == null) {
            return;
        }
        // The action is `applicationId` plus ".service.adsPreload", and `setPackage` keeps the
        // intent inside this app.
        Intent intent = new Intent(TaltevoApp.getBaseConfig().getApplicationId() + ".service.adsPreload");
        String packageName = StaticUtils.getPackageName();
        intent.setPackage(packageName);
        context.startService(intent);
    }

    public AdsPreloadService() {
        super(AdsPreloadService.class.getSimpleName());
    }

    public AdsPreloadService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        loadData();
    }

    private void loadData() {

        // The future serves as both the success and the error listener, so `get` either returns
        // the response or throws `ExecutionException`.
        RequestFuture future = RequestFuture.newFuture();
        GetLaunchAdRequest request = new GetLaunchAdRequest(getBaseContext());
        RestRequestManager.addRequest(new GsonRequest<>(request, future, future), getBaseContext());

        try {
            // Blocks the `IntentService` worker thread for at most 10 seconds. On a timeout,
            // interruption or request error, the stack trace is printed and nothing is cached.
            GetLaunchadRestResponse response = (GetLaunchadRestResponse) future.get(10, TimeUnit.SECONDS);
            if (response == null || response.getResponse() == null) {
                return;
            }
            LaunchAdDTO launchAd = response.getResponse();
            String targetDir = Ads.getTargetDir(getBaseContext());
            // An unchanged ad with an existing directory skips the download. Any field difference
            // in the Gson JSON, even outside the content url, downloads again.
            if (!new File(targetDir).exists() || !Ads.getJson().equals(GsonHelper.toJson(launchAd))) {
                preload(launchAd.getContentUrl(), targetDir, launchAd);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (TimeoutException e) {
            e.printStackTrace();
        }
    }

    /**
     * download ads preload resp, cache it.
     *
     * @param targetDir the ads preload absolute file path.
     */
    private void preload(final String url, final String targetDir, LaunchAdDTO dto) {

        ELog.d(TAG, "download, url = " + url + ", targetDir = " + targetDir);

        if (Utils.isNullString(url)) {
            return;
        }

        if (dto == null) {
            return;
        }

        // The work is handed to another async task, so `onHandleIntent` returns before the
        // download finishes.
        ThreadUtil.executeAsyncTask(new WeakAsyncTask(getBaseContext()) {
            @Override
            protected Object doInBackground(Object ref, Object... objects) {
                File tempFile = null;
                try {
                    //create temp file.
                    tempFile = FileManager.getTempFile(getBaseContext(), url.substring(url.lastIndexOf("/")));

                    ELog.d(TAG, "tempFile = " + tempFile);

                    boolean download = WebOfflineCache.download(FileManager.getTempFileDir(getBaseContext()).getAbsolutePath(), url);
                    if (download) {
                        //delete
                        WebOfflineCache.deleteCache(tempFile, targetDir);

                        //clear.
                        clear(targetDir);

                        //unZip
                        if (WebOfflineCache.unZip(tempFile, targetDir)) {
                            Ads.saveAds(dto);
                        }
                    }
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                } finally {
                    //delete temp file.
                    if (tempFile != null) {
                        tempFile.delete();
                        ELog.d(TAG, "delete tempFile = " + tempFile.getAbsolutePath());
                    }
                }
                return null;
            }
        });
    }

    /**
     * Deletes only the direct children of the directory. `File.delete` fails on a non-empty
     * subdirectory, and that failure is not checked.
     */
    private void clear(String targetDir) {
        if (Utils.isNullString(targetDir)) {
            return;
        }

        File targetFile = new File(targetDir);
        File tmpFile = null;
        if (targetFile.exists() && targetFile.isDirectory()) {
            String[] list = targetFile.list();
            if (list != null && list.length > 0) {
                for (String name : list) {
                    tmpFile = new File(targetDir + "/" + name);
                    ELog.d(TAG, "tmpFile = " + tmpFile);
                    if (tmpFile.exists()) {
                        tmpFile.delete();
                    }
                }
            }
        }
    }
}
