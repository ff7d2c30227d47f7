/*
 * Shows the result of sending a scanned upload id and its upload settings to the server. onCreate
 * needs a JSON string and an upload id in the launch intent; the JSON is parsed into
 * BusinessUploadInfo, a loading state is shown, and one request is built from the parsed fields
 * plus the stored token and content server. The REST callbacks replace the loading state with
 * either a success panel showing the id or a failure panel showing the error text, and they record
 * the outcome in isSuccess. That flag drives leaving the screen: after success, back and home ask
 * for confirmation first. The complete button posts SyncFileCompleteEvent with the upload id over
 * EventBus before closing.
 */
package com.taltevo.android.scan.upload;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.scan.upload.request.SignalScanEventRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contentserver.UploadFileInfoCommand;

import org.greenrobot.eventbus.EventBus;

public class SyncUploadFileActivity extends BaseFragmentActivity implements RestCallback {
    /**
     * Intent extra keys: actionActivity writes both and parseData reads them back.
     */
    private static final String KEY_JSON_STRING = "jsonString";
    private static final String KEY_UPLOAD_ID = "uploadId";
    private FrameLayout mRoot;
    private FrameLayout mLayoutContent;
    private TextView mTvTaskId;
    private TextView mBtnUploadComplete;
    private TextView mTvFailedDes;
    private TextView mBtnRetryScan;

    private View mLayoutSuccess;
    private View mLayoutFailed;

    private UiProgress mUiProgress;

    /**
     * Set only by the REST callbacks and false until a reply arrives, so before any reply back and
     * home close the screen without a dialog.
     */
    private boolean isSuccess;

    private String mUploadId;

    private BusinessUploadInfo mBusinessUploadInfo;
    /**
     * Shared by both result buttons: "complete" posts the event carrying mUploadId so subscribers
     * know which upload finished, and "retry" closes without posting anything.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.btn_upload_complete) {
                //上传完成
                EventBus.getDefault().post(new SyncFileCompleteEvent(mUploadId));
                SyncUploadFileActivity.this.finish();
            } else if (v.getId() == R.id.btn_retry_scan) {
                //重新扫描
                SyncUploadFileActivity.this.finish();
            }
        }
    };

    /**
     * jsonString must deserialize into BusinessUploadInfo, or the screen shows only the data-load
     * error.
     */
    public static void actionActivity(Context context, String jsonString, String uploadId) {
        Intent intent = new Intent(context, SyncUploadFileActivity.class);
        intent.putExtra(KEY_JSON_STRING, jsonString);
        intent.putExtra(KEY_UPLOAD_ID, uploadId);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sync_upload_file_layout);
        setSupportHomeButtonFinish(false);
        setTitle("同步上传文件");
        // Order matters: parseData fills mBusinessUploadInfo and mUploadId, initView creates
        // mUiProgress, and signalScanEventRequest uses all three, so calling it before initView
        // would hit a null mUiProgress.
        parseData();
        initView();
        signalScanEventRequest();
    }

    private void parseData() {
        // A parse failure is only logged and leaves mBusinessUploadInfo null, which
        // signalScanEventRequest turns into an error state instead of a request.
        try {
            String jsonString = getIntent().getStringExtra(KEY_JSON_STRING);
            mBusinessUploadInfo = GsonHelper.fromJson(jsonString, BusinessUploadInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mUploadId = getIntent().getStringExtra(KEY_UPLOAD_ID);
    }

    private void initView() {
        mRoot = (FrameLayout) findViewById(R.id.root);
        mLayoutContent = (FrameLayout) findViewById(R.id.layout_content);
        mTvTaskId = (TextView) findViewById(R.id.tv_task_id);
        mBtnUploadComplete = (TextView) findViewById(R.id.btn_upload_complete);
        mTvFailedDes = (TextView) findViewById(R.id.tv_failed_des);
        mBtnRetryScan = (TextView) findViewById(R.id.btn_retry_scan);
        mLayoutSuccess = findViewById(R.id.layout_success);
        mLayoutFailed = findViewById(R.id.layout_failed);
        // Both result panels stay hidden until a REST callback picks one.
        mLayoutSuccess.setVisibility(View.GONE);
        mLayoutFailed.setVisibility(View.GONE);

        // The progress overlay stays in its loading state until a callback calls loadingSuccess,
        // or until error() runs when there is no data.
        mUiProgress = new UiProgress(this, null);
        mUiProgress.attach(mRoot, mLayoutContent);
        mUiProgress.loading();

        setOnClickListener();
    }

    private void setOnClickListener() {
        mBtnUploadComplete.setOnClickListener(mMildClickListener);
        mBtnRetryScan.setOnClickListener(mMildClickListener);
    }

    /**
     * onBack shows a dialog only after success, so in that case the screen stays open until the
     * user confirms; otherwise it closes here.
     */
    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBack();
            if (!isSuccess) {
                finish();
            }
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    private void signalScanEventRequest() {
        if (mBusinessUploadInfo == null) {
            //数据加载失败
            mUiProgress.error("数据加载失败");
            return;
        }
        // Copies each setting from the parsed info onto the command and adds the upload id, plus
        // the user token and content server read from Preferences.
        UploadFileInfoCommand uploadFileInfoCommand = new UploadFileInfoCommand();
        uploadFileInfoCommand.setTitle(mBusinessUploadInfo.getTitle());
        uploadFileInfoCommand.setInfos(mBusinessUploadInfo.getInfos());
        uploadFileInfoCommand.setFileExtension(mBusinessUploadInfo.getFileExtension());
        uploadFileInfoCommand.setLimitCount(mBusinessUploadInfo.getLimitCount());
        uploadFileInfoCommand.setUploadId(mUploadId);
        uploadFileInfoCommand.setUserToken(Preferences.getToken(this));
        uploadFileInfoCommand.setLimitPerSize(mBusinessUploadInfo.getLimitPerSize());
        uploadFileInfoCommand.setReadOnly(mBusinessUploadInfo.getReadOnly());
        uploadFileInfoCommand.setContentServer(Preferences.getContentServer(this));

        // This activity is the callback, so onRestComplete or onRestError below ends the loading
        // state.
        SignalScanEventRequest request = new SignalScanEventRequest(this, uploadFileInfoCommand);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The error path also calls loadingSuccess, which removes the progress overlay so the
        // failure panel can be seen.
        mUiProgress.loadingSuccess();
        isSuccess = true;
        mLayoutFailed.setVisibility(View.GONE);
        mLayoutSuccess.setVisibility(View.VISIBLE);
        mTvTaskId.setText(getString(R.string.upload_task_id, mUploadId));
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        mUiProgress.loadingSuccess();
        isSuccess = false;
        mLayoutFailed.setVisibility(View.VISIBLE);
        mLayoutSuccess.setVisibility(View.GONE);
        // The text shown comes from the request's own error description, not from the
        // errorDescription parameter.
        mTvFailedDes.setText(request.getErrDesc());
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    /**
     * Acts only after success: it warns that cancelling means the files uploaded from the computer
     * won't sync into the form. Confirm closes with the close animation and Cancel just dismisses.
     * Before success it does nothing, so callers close the screen themselves.
     */
    private void onBack() {
        if (isSuccess) {
            //上传已完成,提示
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("确定取消？")
                    .setMessage("取消上传，本次电脑上传文件将不会同步到当前表单中")
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SyncUploadFileActivity.this.finish();
                            overridePendingTransition(R.anim.activity_close_enter, 0);
                        }
                    }).setNegativeButton(R.string.cancel, null).create().show();
        }
    }

    @Override
    public void onBackPressed() {
        onBack();
        // The default back handling runs only when onBack showed no dialog.
        if (!isSuccess) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key also goes through onBack before the default key handling runs.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            onBack();
        }
        return super.onKeyDown(keyCode, event);
    }
}
