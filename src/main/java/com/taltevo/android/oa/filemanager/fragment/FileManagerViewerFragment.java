/*
 * Turns a router request into file manager arguments and picks the screen for a file.
 * openFileByRoute Base64-encodes the URL, URI and icon name and opens the preview route;
 * launcherFragment decodes them, maps the operation type to a download flag and launches this
 * fragment. onViewCreated then replaces its container with one of four fragments, chosen by
 * whether the file name can be opened and whether downloading is allowed, and passes the same
 * arguments along.
 */
package com.taltevo.android.oa.filemanager.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.oa.filemanager.utils.FileManagerUtil;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.utils.Utils;

/**
 * 此类不存在界面交互，主要为传递参数，根据文件能否打开及下载权限返回对应的界面
 */
public class FileManagerViewerFragment extends BaseFragment {

    private static final String TAG = "FileManagerViewerFragment";

    private boolean mDownloadPermission; //true 可下载 false 不可下载
    private long mFileId;
    private long mCatalogId;
    private String mFileName;
    private String mFileUrl;
    private String mFileUri;
    private long mFileSize;
    private long mFileCreateTime;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_filemanager_viewer, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        parseArgument();
        // Four cases: openable with download, openable without, not openable with, and not
        // openable without. Each child receives this fragment's arguments unchanged, so it reads
        // the same keys, such as "download_permision" and "file_name".
        if (FileManagerUtil.canOpen(mFileName)) {
            if (mDownloadPermission) {
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                FileManagerCanDownloadAndCanOpenFragment fragment = new FileManagerCanDownloadAndCanOpenFragment();
                fragment.setArguments(getArguments());
                // commitAllowingStateLoss lets the replace go through even if the fragment manager
                // has already saved its state.
                transaction.replace(R.id.frame_filemanager_container, fragment).commitAllowingStateLoss();
            } else {
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                FileManagerNotDownloadAndCanOpenFragment fragment = new FileManagerNotDownloadAndCanOpenFragment();
                fragment.setArguments(getArguments());
                transaction.replace(R.id.frame_filemanager_container, fragment).commitAllowingStateLoss();
            }
        } else {
            if (mDownloadPermission) {
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                FileManagerCanDownloadAndNotOpenFragment fragment = new FileManagerCanDownloadAndNotOpenFragment();
                fragment.setArguments(getArguments());
                transaction.replace(R.id.frame_filemanager_container, fragment).commitAllowingStateLoss();
            } else {
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                FileManagerNotDownloadAndNotOpenFragment fragment = new FileManagerNotDownloadAndNotOpenFragment();
                fragment.setArguments(getArguments());
                transaction.replace(R.id.frame_filemanager_container, fragment).commitAllowingStateLoss();
            }
        }
    }

    private void parseArgument() {
        Bundle extra = getArguments();
        if (extra != null) {
            // The key spelling must match what launcherFragment writes. file_id, catalog_id and
            // file_create_time are not written there, so they read as 0 on that path.
            mDownloadPermission = extra.getBoolean("download_permision");
            mFileId = extra.getLong("file_id");
            mCatalogId = extra.getLong("catalog_id");
            mFileName = extra.getString("file_name");
            mFileUrl = extra.getString("file_url");
            mFileUri = extra.getString("file_uri");
            mFileSize = extra.getLong("file_size");
            mFileCreateTime = extra.getLong("file_create_time");
        }
        // Called even without arguments, in which case the title is set from a null name.
        setTitle(mFileName);
    }


    //通过路由打开文件预览，contentUrl、contentUri、iconName 经 Base64 编码后传递
    public static void openFileByRoute(Context context, String name, String fileType, String contentUrl, String contentUri,String iconName, Long fileSize, Byte operationType) {
        Route.Builder builder = new Route.Builder(context);
        builder.path("zl://file-management/preview-details");
        builder.withParam("name",name);
        builder.withParam("fileType",fileType);
        // Null or empty values become "" rather than being encoded. Base64.DEFAULT wraps its
        // output with line breaks, which Base64.decode in launcherFragment accepts.
        builder.withParam("contentUrl", Utils.isNullString(contentUrl) ? "" : new String(Base64.encode(contentUrl.getBytes(), Base64.DEFAULT)));
        builder.withParam("contentUri", Utils.isNullString(contentUri) ? "" : new String(Base64.encode(contentUri.getBytes(), Base64.DEFAULT)));
        builder.withParam("iconName", !Utils.isNullString(iconName) ? new String(Base64.encode(iconName.getBytes(), Base64.DEFAULT)) : "");
        // fileSize and operationType are passed boxed; launcherFragment reads them back with
        // getLong and getByte.
        builder.withParam("fileSize", fileSize);
        builder.withParam("operationType", operationType);
        Router.open(builder.build());
    }


    /**
     *
     * @param context
     * @param bundle  路由参数
     *                   contentUrl - 内容url（Base64编码）
     *                   contentUri - 内容uri（Base64编码）
     *                   name - 显示名称
     *                   fileType - 文档类型
     *                   iconName - 图标（Base64编码）
     *                   fileSize - 文件大小
     *                   operationType - 文件操作权限类型，Byte
     */
    public static void  launcherFragment(Context context,Bundle bundle) {
        String name = bundle.getString("name");
        String fileType = bundle.getString("fileType");
        String contentUrl = bundle.getString("contentUrl");
        String contentUri = bundle.getString("contentUri");
        String iconName = bundle.getString("iconName");
        // Missing values read as 0, so an absent operationType grants no download.
        Long fileSize  = bundle.getLong("fileSize");
        byte operationType = bundle.getByte("operationType");
        boolean downloadPermission = false;
        Bundle args = new Bundle();
        args.putString("file_name", name);
        // Empty strings stay empty; other values are decoded back to text with the platform
        // default charset, matching getBytes in openFileByRoute.
        args.putString("file_url",Utils.isNullString(contentUrl) ? "" : new String(Base64.decode(contentUrl.getBytes(), Base64.DEFAULT)));
        args.putString("file_uri", Utils.isNullString(contentUri) ? "" : new String(Base64.decode(contentUri.getBytes(), Base64.DEFAULT)));
        args.putString("file_icon_url", !Utils.isNullString(iconName) ? new String(Base64.decode(iconName.getBytes(), Base64.DEFAULT)) : "");
        args.putLong("file_size", fileSize);
        //带下载权限的操作类型
        switch (operationType) {
            case 1:
            case 4:
            case 5:
            case 7:
                downloadPermission = true;
                break;
            default:
                break;
        }
        args.putBoolean("download_permision", downloadPermission);
        // Launched by class name, with the built Bundle becoming this fragment's arguments that
        // parseArgument reads.
        FragmentLaunch.launch(context, FileManagerViewerFragment.class.getName(), args);
    }
}
