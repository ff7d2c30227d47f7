/*
 * Starts file downloads through the system DownloadManager and reacts to their completion with
 * toasts and a media-scan broadcast. Each instance registers a completion receiver in its
 * constructor and needs onDestroy to unregister it. download enqueues a request and records its
 * id. On every completion broadcast the receiver queries each recorded id, and checkStatus reports
 * back the ones that have reached an end state so they can be dropped. Static helpers classify
 * file names by extension and check whether the system download provider is installed and enabled.
 */
package com.taltevo.android.manager;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.utils.FileUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 下载逻辑管理
 */
public class FileDownloadManager {

    /**
     * Assigned in download; the receiver reaches checkStatus only for recorded ids, which exist
     * only after this is set.
     */
    private DownloadManager downloadManager;
    private Context context;
    /**
     * Ids of enqueued downloads not yet seen as successful or failed.
     */
    private List<Long> downloadIds = new ArrayList<>();

    public FileDownloadManager(Context context) {
        this.context = context;
        context.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast is not matched to an id here, so every tracked id is queried. Only the
            // last one found finished in a pass is removed; the others stay listed and are queried
            // again on the next broadcast.
            Long finishId = null;
            for(Long id : downloadIds) {
                if (id != null) {
                    Long result = checkStatus(id);
                    if (result != null) {
                        finishId = result;
                    }
                }
            }
            if (finishId != null) {
                downloadIds.remove(finishId);
            }
        }
    };

    public void download(String url, String fileName) {
        List<String> pathSegments = Uri.parse(url).getPathSegments();
        if (Utils.isNullString(fileName)) {
            if (!CollectionUtils.isEmpty(pathSegments)) {
                fileName = pathSegments.get(pathSegments.size() - 1);
            } else {
                fileName = System.currentTimeMillis() + "";
            }
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setAllowedOverRoaming(false);//漫游网络是否可以下载
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);//通知栏进行显示
        request.setTitle(TaltevoApp.getContext().getString(R.string.file_download));
        request.setDescription(TaltevoApp.getContext().getString(R.string.download_ongoing) + fileName);
        request.setVisibleInDownloadsUi(true);
        request.allowScanningByMediaScanner();  //允许扫描
        //设置文件类型
        String mimeType = FileUtils.getMimeType(fileName);
        request.setMimeType(mimeType);

        // When external storage is not mounted, no destination is set and the DownloadManager
        // picks its own location.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //设置下载的路径，图片/视频文件保存到DIRECTORY_DCIM，其他文件保存到DIRECTORY_DOWNLOADS
            if (isPhotoFile(fileName) || isVideoFile(fileName)) {
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DCIM, fileName);
            } else {
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            }
        }
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // enqueue returns the id that the completion receiver later queries.
        downloadIds.add(downloadManager.enqueue(request));
        ToastManager.show(context, R.string.start_download);
    }
    
    /**
     * Case-insensitive suffix check with no dot, so clip.MP4 counts and so does a name that is
     * just mp4; isPhotoFile works the same way.
     */
    public static boolean isVideoFile(String fileName) {
        boolean result = false;
        String name = fileName.toLowerCase();
        if (name.endsWith("mp4") || name.endsWith("mpeg4") || name.endsWith("3gp")) {
            result = true;
        }
        return result;
    }

    public static boolean isPhotoFile(String fileName) {
        boolean result = false;
        String name = fileName.toLowerCase();
        if (name.endsWith("jpg") || name.endsWith("jpeg") || name.endsWith("png") || name.endsWith("gif")) {
            result = true;
        }
        return result;
    }

    /**
     * Returns the id once the download has succeeded or failed. It returns null while the download
     * is paused, pending or running, or when the query finds no row. The cursor is closed on every
     * path.
     */
    private Long checkStatus(long downloadId) {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor c = downloadManager.query(query);
        if(c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                case DownloadManager.STATUS_PAUSED:
                case DownloadManager.STATUS_PENDING:
                case DownloadManager.STATUS_RUNNING:
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    //下载完成
                    String path = null;
                    // Above API 23 the path comes from the local URI column, converted to a file
                    // path; older versions read the local filename column directly.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        String destinationUri = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                        if (destinationUri != null) {
                            File file = new File(Uri.parse(destinationUri).getPath());
                            path = file.getAbsolutePath();
                        }
                    } else {
                        path = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
                    }
                    c.close();
                    downloadComplete(path);
                    return downloadId;
                case DownloadManager.STATUS_FAILED:
                    c.close();
                    ToastManager.show(context, R.string.download_failed);
                    return downloadId;
                default:
                    break;
            }

        }
        c.close();
        return null;
    }

    private void downloadComplete(String path) {
        // An empty path, such as when no local URI was reported, skips both the toast and the
        // media scan.
        if(TextUtils.isEmpty(path)){
            return;
        }
        String fileName = FileUtils.getFileName(path);
        if(isVideoFile(path)){
            try {
               // Cuts the path at its last separator to show the folder, so
               // /storage/emulated/0/DCIM/clip.mp4 gives /storage/emulated/0/DCIM. A path with no
               // separator makes substring throw, and the catch falls back to the plain finish
               // toast.
               String dir = path.substring(0, path.lastIndexOf(File.separator));
               ToastManager.showToastLong(context, context.getString(R.string.video_saved, dir));
            } catch (Exception e) {
                e.printStackTrace();
                ToastManager.show(context, context.getString(R.string.file_download_finish, fileName));
            }
        } else {
            ToastManager.show(context, context.getString(R.string.file_download_finish, fileName));
        }
        Uri uri = Uri.parse("file://" + path);
        //通过广播更新图库，让图库能立马扫描到刚下载好的文件
        Intent localIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        localIntent.setData(uri);
        context.sendBroadcast(localIntent);
    }

    /**
     * Call once per instance to unregister the receiver added in the constructor; unregistering a
     * receiver that is not registered throws.
     */
    public void onDestroy() {
        context.unregisterReceiver(receiver);
    }

    /**
     * 判断Download Manager服务是否可用，如果在手机里禁用了Download Manager服务，
     * 则弹窗提示用户手动开启
     */
    @SuppressWarnings("deprecation")
    public static boolean isDownloadManagerAvailable(final Context context) {
        // Reads the enabled state of the system downloads provider package.
        int state = context.getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");

        // Any of the three disabled states shows the dialog and returns false at once, without
        // waiting for the user's choice; every other state returns true.
        if (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED) {
            new AlertDialog.Builder(context).setTitle(R.string.warm_prompt)
                    .setMessage(R.string.filedownload_manager_need_turn_on_manually)
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                            // Opens the provider's app details page, falling back to the general
                            // application list when no activity handles that screen.
                            try {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.parse("package:com.android.providers.downloads"));
                                context.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                                context.startActivity(intent);
                            }
                        }
                    })

                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
            return false;
        } else {
            return true;
        }

    }

    public static boolean hasDownloadManager(Context context) {
        // DownloadManager exists only from API 9, so earlier versions report false without a
        // lookup.
        if ( Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD ) {
            return false;
        }
        // determine whether download manager is installed
        // check via PackageManager.getPackageInfo(String, int)
        // and catch NameNotFoundException if not installed
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo("com.android.providers.downloads", 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }
}
