/*
 * Opens an offline web app's address through UrlHandler.redirect, after folding the router's own
 * parameters into it. When the router names a realm, it also asks the server for that realm's
 * version URLs. The handler itself is the RestCallback, so realm set in handle is read later by
 * the callback and the download task. The server's download URL gives the latest version. The zip
 * is downloaded and unzipped into the web file directory when the realm's folder is missing or the
 * version stored in LocalPreferences under the realm differs.
 */
package com.taltevo.android.dispatcher.moduledispatcher.handler;

import android.content.Context;
import android.net.Uri;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.browser.cache.WebOfflineCache;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.version.GetVersionUrlsRequest;
import com.taltevo.android.utils.NetHelper;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.version.GetVersionUrlsRestResponse;
import com.taltevo.rest.version.VersionDTO;
import com.taltevo.rest.version.VersionRequestCommand;

import java.io.File;
import java.io.IOException;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OfflineAppHandler extends BaseHandler implements RestCallback {
    private static final String TAG = OfflineAppHandler.class.getSimpleName();
    /**
     * The realm is the LocalPreferences key for the stored version JSON and the folder name under
     * the target directory.
     */
    private String realm;
    private String url;

    public OfflineAppHandler(Context context, String router, String extraQuery) {
        super(context, router, extraQuery);
    }

    @Override
    public boolean handle() {
        Uri uri = Uri.parse(mRouter);
        url = uri.getQueryParameter("url");

        if (Utils.isNullString(url)) {
            url = uri.getQueryParameter("entryUrl");
        }
        if (!Utils.isNullString(url)) {
            Set<String> queryParameterNames = uri.getQueryParameterNames();
            if (queryParameterNames != null) {
                for (String queryParameterName : queryParameterNames) {
                    if (!queryParameterName.equals("url")
                            && !queryParameterName.equals("entryUrl")
                            && !queryParameterName.equals("clientHandlerType")
                            && !queryParameterName.equals("displayName")) {
                        mExtraQuery += (Utils.isNullString(mExtraQuery) ? "" : "&") + queryParameterName + "=" + uri.getQueryParameter(queryParameterName);
                        }
                    }
            }
            if (!Utils.isNullString(mExtraQuery)) {
                // The "?" check comes first here. So "h/p?x=1#f" becomes "h/p?realm=r1&x=1#f", and
                // "h/#/home" reaches the fragment branch to give "h/?realm=r1#/home".
                if (url.contains("?")) {
                    url = url.replaceFirst("\\?", Matcher.quoteReplacement("?"+mExtraQuery+"&"));
                } else if (url.contains("&")) {
                    url = url.replaceFirst("&", Matcher.quoteReplacement("&"+mExtraQuery+"&"));
                } else if (url.contains("#")) {
                    url = url.replaceFirst("#", Matcher.quoteReplacement((url.contains("?") ? "&" : "?") + mExtraQuery + "#"));
                } else {
                    url = url + "?" + mExtraQuery;
                }
            }
        }
        realm = uri.getQueryParameter("realm");
        // The version check runs asynchronously, and the redirect below does not wait for it.
        if (!Utils.isNullString(realm)) {
            versionCheck();
        }
        // Without a url or entryUrl, the method returns false, though a version check may already
        // have started.
        if(!Utils.isNullString(url)) {
            UrlHandler.redirect(mContext, url, uri.getQueryParameter("displayName"));
            return true;
        }
        return false;
    }

    /**
     * Sends the stored version, or 0.0.0 when nothing valid is stored. No request is sent while
     * the network is disconnected.
     */
    private void versionCheck() {
        String versionJson = LocalPreferences.getString(mContext, realm, "");
        VersionDTO currentVersion = GsonHelper.fromJson(versionJson, VersionDTO.class);
        if (currentVersion == null) {
            currentVersion = new VersionDTO();
            currentVersion.setMajor(0);
            currentVersion.setMinor(0);
            currentVersion.setRevision(0);
        }

        VersionRequestCommand cmd = new VersionRequestCommand();
        cmd.setRealm(realm);
        cmd.setCurrentVersion(currentVersion);

        GetVersionUrlsRequest request = new GetVersionUrlsRequest(mContext, cmd);
        request.setRestCallback(this);

        if (NetHelper.isNetworkConnected(mContext.getApplicationContext())) {
            RestRequestManager.addRequest(request.call(), TAG);
        }
    }

    /**
     * Does nothing for an empty URL or a null version. Otherwise a background task downloads the
     * zip into the temp directory, removes the old cache at targetDir+realm, and unzips into
     * targetDir. It saves the new version JSON only when the unzip succeeds, so a failed unzip
     * leaves the old record and the next check triggers the download again.
     */
    private void download(final String url, final String targetDir, final VersionDTO versionDTO) {
        ELog.d(TAG, "download, url = " + url + ", targetDir = " + targetDir);
        if (Utils.isNullString(url)) {
            return;
        }

        if (versionDTO == null) {
            return;
        }

        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(TaltevoApp.getContext()) {
            @Override
            protected Object doInBackground(Object weakObject, Object... params) {
                File tempFile = null;
                try {
                    // The substring keeps the leading "/" of the last path segment. A URL with no
                    // "/" makes substring(-1) throw, and the catch below handles that.
                    tempFile = FileManager.getTempFile(TaltevoApp.getContext(), url.substring(url.lastIndexOf("/")));
                    ELog.d(TAG, "tempFile = " + tempFile);
                    if (WebOfflineCache.download(FileManager.getTempFileDir(TaltevoApp.getContext()).getAbsolutePath(), url)) {
                        WebOfflineCache.deleteCache(tempFile, targetDir+realm);
                        if (WebOfflineCache.unZip(tempFile, targetDir)) {
                            LocalPreferences.saveString(TaltevoApp.getContext(), realm, GsonHelper.toJson(versionDTO));
                        }
                    }
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                } finally {
                    // The temp file is deleted whether the download and unzip succeeded or not.
                    if (tempFile != null) {
                        tempFile.delete();
                        ELog.d(TAG, "delete tempFile = " + tempFile.getAbsolutePath());
                    }
                }
                return null;
            }
        });
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if(response == null)
            return true;

        String downloadUrl = ((GetVersionUrlsRestResponse)response).getResponse().getDownloadUrl();
        VersionDTO lastVersion = parseVersionDTO(downloadUrl);
        String targetDir = getTargetDir();
        if (!isInsideDir(targetDir, realm)) {
            return true;
        }
        // A download is needed when the realm's folder is missing or the stored JSON differs from
        // the parsed version's JSON.
        if (!new File(targetDir+realm).exists() || !LocalPreferences.getString(mContext, realm, "").equals(GsonHelper.toJson(lastVersion))) {
            download(downloadUrl, targetDir, lastVersion);
        }

        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case QUIT:
                break;
        }
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return true;
    }

    private VersionDTO parseVersionDTO(String downloadUrl) {
        if (Utils.isNullString(downloadUrl)) {
            return null;
        }

        String versionStr = downloadUrl.substring(downloadUrl.lastIndexOf("/")+1, downloadUrl.lastIndexOf("."));

        Pattern p = Pattern.compile("-");
        String [] versions  = p.split(versionStr);
        VersionDTO versionDTO = new VersionDTO();
        if (versions != null && versions.length > 3) {
            versionDTO.setMajor(Integer.valueOf(versions[1]));
            versionDTO.setMinor(Integer.valueOf(versions[2]));
            versionDTO.setRevision(Integer.valueOf(versions[3]));
        }

        return versionDTO;
    }

    private String getTargetDir() {
        File fileDir = FileManager.getWebFileDir(mContext);
        // The trailing "/" lets callers build folder paths as targetDir+realm.
        return fileDir.getAbsolutePath()+"/";
    }

    /**
     * Compares canonical paths. With base "/data/web/", the name "r1" resolves to "/data/web/r1"
     * and passes, while "../x" resolves to "/data/x" and fails. An empty name and an IOException
     * also return false.
     */
    private boolean isInsideDir(String baseDir, String name) {
        if (Utils.isNullString(name)) {
            return false;
        }
        try {
            String base = new File(baseDir).getCanonicalPath();
            String target = new File(baseDir + name).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

}
