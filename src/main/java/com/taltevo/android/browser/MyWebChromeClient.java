/*
 * Supplies the page-level browser UI for a WebView inside an Activity. This covers native dialogs
 * for alert, confirm and prompt, console forwarding to the app log, title and progress events
 * posted on EventBus, full-screen video, file selection and new-window requests.
 * setCurrentActivity must be called before the dialogs or the file chooser are used, because they
 * build dialogs and start activities from that Activity. Full-screen state lives in mCustomView,
 * mFullscreenContainer and mCustomViewCallback, which onShowCustomView sets and onHideCustomView
 * clears. A file selection keeps its callback and camera output path in uploadMsg and imgPath, and
 * the hosting Activity must forward its onActivityResult here for the callback to be answered.
 */
package com.taltevo.android.browser;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.events.webview.ProgressChangedEvent;
import com.taltevo.android.events.webview.ReceivedTitleEvent;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.support.camera.ZlCameraActivity;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.FileUtils2;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class MyWebChromeClient extends WebChromeClient {

    private static final String TAG = MyWebChromeClient.class.getSimpleName();

    private Activity activity;

    public void setCurrentActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each dialog is non-cancelable, so the page's script stays blocked until a button resolves
     * the JsResult. Returning true tells the WebView this client handles the dialog.
     */
    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult jsResult) {
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(activity);
        localBuilder.setTitle(R.string.warning);
        localBuilder.setMessage(message);
        localBuilder.setPositiveButton(android.R.string.ok,
                new AlertDialog.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        jsResult.confirm();
                    }
                });
        localBuilder.setCancelable(false).create().show();
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, final JsResult jsResult) {
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(activity);
        localBuilder.setTitle(R.string.dialog_title_hint);
        localBuilder.setMessage(message);
        // OK calls confirm and Cancel calls cancel, which window.confirm in the page sees as true
        // and false.
        localBuilder.setPositiveButton(android.R.string.ok,
                new AlertDialog.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        jsResult.confirm();
                    }
                }).setNegativeButton(android.R.string.cancel,
                new AlertDialog.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        jsResult.cancel();
                    }
                });

        localBuilder.setCancelable(false);
        localBuilder.create();
        localBuilder.show();
        return true;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message,
                              String defaultValue, final JsPromptResult result) {
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(activity);
        localBuilder.setTitle(R.string.input_info).setMessage(message);

        // 通过 setView() 方法插入 view
        final EditText et = new EditText(view.getContext());
        et.setSingleLine();
        et.setText(defaultValue);
        localBuilder.setView(et);
        // OK returns the edited text to window.prompt; the neutral button cancels, which the page
        // sees as null.
        localBuilder.setPositiveButton(android.R.string.ok,
                new AlertDialog.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm(et.getText().toString());
                    }
                })
                .setNeutralButton(android.R.string.cancel,
                        new AlertDialog.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                result.cancel();
                            }
                        });

        localBuilder.setCancelable(false);
        localBuilder.create().show();
        return true;
    }

    // 设置web控制台提示消息
    public boolean onConsoleMessage(android.webkit.ConsoleMessage cm) {
        // DEBUG and LOG go to debug, ERROR and WARNING to their own levels, and TIP or any other
        // level to info. Returning true marks the message as handled.
        switch (cm.messageLevel()) {
            case DEBUG:
            case LOG:
                ELog.d(TAG, "onConsoleMessage " + cm.message());
                break;
            case ERROR:
                ELog.e(TAG, "onConsoleMessage " + cm.message());
                break;
            case WARNING:
                ELog.w(TAG, "onConsoleMessage " + cm.message());
                break;
            case TIP:
            default:
                ELog.i(TAG, "onConsoleMessage " + cm.message());
                break;
        }

        return true;
    }

    // 接收到的标题
    public void onReceivedTitle(WebView view, String title) {
        if (activity == null || activity.isFinishing() || Utils.isNullString(title)) {
            return;
        }
        // A title that is part of the current URL is replaced by an empty one, so listeners never
        // show address text as the page title.
        if (view.getUrl() != null && view.getUrl().contains(title)) {
            EventBus.getDefault().post(new ReceivedTitleEvent(view, ""));
            return;
        }
        EventBus.getDefault().post(new ReceivedTitleEvent(view, title));
    }

    // 接收到的新进度
    public void onProgressChanged(WebView view, int newProgress) {
        // Turns on the crash reporter's JavaScript monitoring for this view at every progress
        // step, then publishes the raw progress.
        CrashReport.setJavascriptMonitor(view, true);
        EventBus.getDefault().post(new ProgressChangedEvent(view, newProgress));
        if (activity != null && !activity.isFinishing()) {
            // Activity progress runs from 0 to 10000 while WebView reports 0 to 100, so 45 becomes
            // 4500 and 100 becomes the full 10000.
            activity.setProgress(newProgress * 100);
        }
    }

    /**
     * Created once when the class loads, with StaticUtils.getDisplayHeight() as the width and
     * getDisplayWidth() as the height.
     */
    static FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(StaticUtils.getDisplayHeight(), StaticUtils.getDisplayWidth());

    private View mCustomView;
    private FullscreenHolder mFullscreenContainer;
    private CustomViewCallback mCustomViewCallback;

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        super.onShowCustomView(view, callback);

        // 横屏
        if (activity != null && !activity.isFinishing()) {
            // Orientation 0 is SCREEN_ORIENTATION_LANDSCAPE; onHideCustomView later requests 1,
            // portrait.
            activity.setRequestedOrientation(0);
        }

        if (activity != null && !activity.isFinishing()) {
            FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
            mFullscreenContainer = new FullscreenHolder(activity);
            // The video view goes into a black FullscreenHolder added on top of the decor view, so
            // it covers the whole window, including the web content.
            mFullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
            decor.addView(mFullscreenContainer, COVER_SCREEN_PARAMS);
        }
        // The view and callback are stored even when the Activity is gone, so onHideCustomView can
        // still notify the WebView.
        mCustomView = view;
        setStatusBarVisibility(false);
        mCustomViewCallback = callback;
    }

    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
        // Ignores a hide request when nothing is shown; mCustomViewCallback is only used past this
        // check.
        if (mCustomView == null) {
            return;
        }

        if (activity != null && !activity.isFinishing()) {
            // 竖屏
            activity.setRequestedOrientation(1);
            setStatusBarVisibility(true);

            FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
            decor.removeView(mFullscreenContainer);
        }

        mFullscreenContainer = null;
        mCustomView = null;
        // The WebView is told the view is hidden only after the container is removed and the
        // fields are cleared.
        mCustomViewCallback.onCustomViewHidden();
    }

    private void setStatusBarVisibility(boolean visible) {
        // 1024: 全屏标志位
        int flag = visible ? 0 : 1024;
        if (activity != null && !activity.isFinishing()) {
            activity.getWindow().setFlags(flag, 1024);
        }
    }

    static class FullscreenHolder extends FrameLayout {
        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            // Consumes every touch, so nothing reaches the views beneath the full-screen video.
            return true;
        }
    }

    // ---------------------------------------------------------选择文件
    private String imgPath;

    public static final int CHOOSE_FILE_REQUEST_CODE = 888;
    /**
     * 文件选择结果回调
     */
    private ValueCallback uploadMsg;

    // For <input type="file" />
    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        showChooseDialog(uploadMsg);
    }

    // For <input type="file" />
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
        showChooseDialog(uploadMsg);
    }

    // For <input type="file" />
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        showChooseDialog(uploadMsg);
    }

    // For <input type="file" />
    public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // A false return, when a permission is missing, tells the WebView that filePathCallback
        // will not be answered, so the page can ask again.
        return showChooseDialog(filePathCallback);
    }

    /**
     * 调用文件选择对话框
     */
    private boolean showChooseDialog(final ValueCallback uploadMsg) {
        // Missing permissions only trigger a request and the chooser is not opened in this call,
        // so the user has to select the file input again after granting.
        if (!checkPermission()) {
            return false;
        }
        this.uploadMsg = uploadMsg;

        Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
        galleryIntent.setType("*/*"); // 这只文件类型

        // A fresh camera output path is made for every chooser; onActivityResult checks whether a
        // file exists there to tell a camera shot from a gallery pick.
        imgPath = FileManager.createImagePath(TaltevoApp.getContext());
        Intent cameraIntent = new Intent();
        cameraIntent.setClass(TaltevoApp.getContext(), ZlCameraActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("output_path", imgPath);
        cameraIntent.putExtras(bundle);

        Intent videoIntent = new Intent("android.media.action.VIDEO_CAPTURE");

        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        // The camera and video intents are offered as extra choices beside the gallery picker,
        // which is the main intent.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{ cameraIntent, videoIntent });
        chooserIntent.putExtra(Intent.EXTRA_INTENT, galleryIntent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, TaltevoApp.getContext().getString(R.string.choose));

        if (activity != null && !activity.isFinishing()) {
            activity.startActivityForResult(chooserIntent, CHOOSE_FILE_REQUEST_CODE);
        }
        return true;
    }

    private boolean checkPermission() {
        // Asks for one permission group at a time. Storage is requested when only it is missing or
        // when both are, and camera when only camera is missing, so a user lacking both sees the
        // camera request on a later attempt.
        if (PermissionUtils.hasPermissionForCamera(TaltevoApp.getContext()) && PermissionUtils.hasPermissionForStorage(TaltevoApp.getContext())) {
            return true;
        } else {
            if (PermissionUtils.hasPermissionForCamera(TaltevoApp.getContext())) {
                PermissionUtils.requestPermissions(activity, PermissionUtils.PERMISSION_STORAGE, PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE);
            } else if (PermissionUtils.hasPermissionForStorage(TaltevoApp.getContext())) {
                PermissionUtils.requestPermissions(activity, PermissionUtils.PERMISSION_CAMERA, PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA);
            } else {
                PermissionUtils.requestPermissions(activity, PermissionUtils.PERMISSION_STORAGE, PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE);
            }
            return false;
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with other request codes, or with no pending callback, are ignored, so other
        // features' results pass through untouched.
        if (requestCode != CHOOSE_FILE_REQUEST_CODE || uploadMsg == null) {
            return;
        }

        Uri uri = null;
        if (data != null && resultCode == Activity.RESULT_OK) {
            uri = data.getData();
        }

        // The camera file wins when it exists and the result is OK; otherwise the returned content
        // URI is resolved to a file path. With neither, the page gets null and the pending state
        // is reset.
        if (!TextUtils.isEmpty(imgPath) && new File(imgPath).exists() && resultCode == Activity.RESULT_OK) {
            onReceiveValue(Uri.fromFile(new File(imgPath)));
        } else if (uri != null) {
            String filePath = FileUtils2.getPath(TaltevoApp.getContext(), uri);
            onReceiveValue(Uri.fromFile(new File(filePath)));
        } else {
            uploadMsg.onReceiveValue(null);
            uploadMsg = null;
            imgPath = null;
        }
    }

    private void onReceiveValue(Uri uri) {
        if(uploadMsg == null) {
            return;
        }

        // On API 21 and above the Uri[] form is delivered; below it, the single Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // 5.0以上
            uploadMsg.onReceiveValue(new Uri[]{ uri });
        } else {
            uploadMsg.onReceiveValue(uri);
        }
    }

    // ---------------------------------------------------------选择文件

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // Hands the same WebView back through the transport, so a page asking for a new window
        // loads into the current view. Returning true reports the window as created.
        WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
        transport.setWebView(view);
        resultMsg.sendToTarget();
        return true;
    }
}
