/*
 * Opens an offline-capable H5 app identified by a realm and an entry URL. action stores both, and
 * versionCheck sends the locally recorded version for that realm to the version service. The REST
 * callbacks then decide what to do: on success, a fresh zip is downloaded in the background when
 * the unpacked folder is missing or the version differs, and the entry URL is opened straight
 * away; on error it just opens. The realm string doubles as the preferences key for the stored
 * version JSON and as the folder name under the web file directory.
 */
package com.taltevo.android.dispatcher.actiondispatcher.actions;

import android.app.Activity;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.browser.cache.WebOfflineCache;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.version.GetVersionUrlsRequest;
import com.taltevo.android.utils.NetHelper;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.OfflineWebAppActionData;
import com.taltevo.rest.version.GetVersionUrlsRestResponse;
import com.taltevo.rest.version.VersionDTO;
import com.taltevo.rest.version.VersionRequestCommand;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Pattern;

public class ActionOfflineWebApp extends ActionBase implements RestCallback {


    private static final String TAG = ActionOfflineWebApp.class.getSimpleName();
    /**
     * Set by action before versionCheck; the callbacks and the download task read it afterwards.
     */
    private String realm; //离线包唯一标记
    private String entry; //H5 App地址
    public ActionOfflineWebApp(Activity context, byte actionCode, String actionData, String actionScene, ArrayList<Access> dispatcherScope) {
        super(context, actionCode, actionData, actionScene, dispatcherScope);
    }
    @Override
    void action() {
        OfflineWebAppActionData data = GsonHelper.fromJson(actionData, OfflineWebAppActionData.class);
        if (data == null) {
            return;
        }
        realm = data.getRealm();
        entry = data.getEntryUrl();
        versionCheck();
    }
    private void versionCheck(){
        // The stored value is the VersionDTO JSON that the download task saved after its last
        // successful unzip. With nothing stored, the request reports version 0.0.0.
        String version = LocalPreferences.getString(context, realm, "");
        VersionDTO versionDTO = GsonHelper.fromJson(version, VersionDTO.class);
        if(versionDTO == null){
            versionDTO = new VersionDTO();
            versionDTO.setMajor(0);
            versionDTO.setMinor(0);
            versionDTO.setRevision(0);
        }
        VersionRequestCommand command = new VersionRequestCommand();
        command.setRealm(realm);
        command.setCurrentVersion(versionDTO);
        GetVersionUrlsRequest request = new GetVersionUrlsRequest(context, command);
        request.setRestCallback(this);
        // The request is tagged with TAG when added to RestRequestManager.
        RestRequestManager.addRequest(request.call(), TAG);
    }
    private void open(){
        UrlHandler.redirect(context, entry);
    }
    private void download(final String url, final String targetDirectory, final VersionDTO versionDTO) {
        ELog.d(TAG, "download, url = " + url + ", targetDir = " + targetDirectory);
        if(Utils.isNullString(url)){
            return ;
        }
        if(null == versionDTO){
            return;
        }
        WeakAsyncTask task = new WeakAsyncTask<Object, Object, Object, Object>(context) {
            @Override
            protected Object doInBackground(Object target, Object... params) {
                File tempFile = null;
                try{
                    // The temp file name is the URL tail from the last slash, slash included. A
                    // URL with no slash makes substring(-1) throw; that exception is caught below
                    // and leaves tempFile null.
                    tempFile = FileManager.getTempFile(context, url.substring(url.lastIndexOf("/")));
                    ELog.d(TAG, "tempFile = " + tempFile);
                    if (WebOfflineCache.download(FileManager.getTempFileDir(context).getAbsolutePath(), url)) {
                        // Any existing unpacked folder for the realm is removed before unzipping,
                        // so old files do not mix with new ones.
                        WebOfflineCache.deleteCache(tempFile, targetDirectory + realm);
                        if (WebOfflineCache.unZip(tempFile, targetDirectory)) {
                            // The version is recorded only after a successful unzip. After a
                            // failed download or unzip, the stored version does not match the new
                            // one, so the next check downloads again.
                            LocalPreferences.saveString(context, realm, GsonHelper.toJson(versionDTO));
                        }
                    }
                }catch (IndexOutOfBoundsException e){
                    e.printStackTrace();
                }finally {
                    // The temp zip is removed on every path, success or failure.
                    if(tempFile != null){
                        tempFile.delete();
                        ELog.d(TAG, "delete tempFile = " + tempFile.getAbsolutePath());
                    }
                }
                return null;
            }
        };
        ThreadUtil.executeAsyncTask(task);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {

        if(response == null){
            return true;
        }
        GetVersionUrlsRestResponse restResponse = (GetVersionUrlsRestResponse)response;
        String url = restResponse.getResponse().getDownloadUrl();
        VersionDTO versionDTO = parseVersionDTO(url);
        String targetDirectory = getTargetDir();
        // Downloads when the realm folder is absent or the stored JSON differs from the version
        // parsed from the URL. Otherwise the cached copy is reused.
        if(!new File(targetDirectory +realm).exists()
                || !LocalPreferences.getString(context, realm, "").equals(GsonHelper.toJson(versionDTO))){
            download(url, targetDirectory, versionDTO);
        }
        // open runs without waiting for the background download, so the current visit may still
        // use the previous files.
        open();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        open();
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // On QUIT an existing cached folder is opened. Without one, a toast is shown only when
        // neither mobile data nor Wi-Fi is connected.
        switch (state){
            case QUIT:
                //先看本地有没有已经下载的缓存文件，如果有就直接打开
                String targetDirectory = getTargetDir();
                if(new File(targetDirectory +realm).exists()) {
                    open();
                    break;
                }
                // 判断网络
                if(!NetHelper.isMobileNetworkConnected(context)
                        && !NetHelper.isWifiConnected(context)){
                    ToastManager.toast(context, R.string.toast_net_un_connected);
                }
                break;
        }
    }

    /**
     * Takes the version from the zip file name. For .../eh_mobile-1-0-0-20170516.zip the stem is
     * eh_mobile-1-0-0-20170516, which splits on '-' into five parts and gives major 1, minor 0,
     * revision 0.
     */
    private VersionDTO parseVersionDTO(String url){
        // eh_mobile-1-0-0-20170516.zip
        if(Utils.isNullString(url)){
            return null;
        }
        int start = url.lastIndexOf("/")+1;
        int end = url.lastIndexOf(".");
        // This local realm is the file-name stem, not the field of the same name.
        String realm = url.substring(start, end);
        String pattern = "-";
        String[] split = Pattern.compile(pattern).split(realm);
        VersionDTO versionDTO = new VersionDTO();
        // With three or fewer parts, the DTO is returned without its numbers set.
        if(split != null && split.length >3){
            versionDTO.setMajor(Integer.valueOf(split[1]));
            versionDTO.setMinor(Integer.valueOf(split[2]));
            versionDTO.setRevision(Integer.valueOf(split[3]));
        }
        return versionDTO;
    }
    private String getTargetDir(){
        return FileManager.getWebFileDir(context).getAbsolutePath() + "/";
    }
}
