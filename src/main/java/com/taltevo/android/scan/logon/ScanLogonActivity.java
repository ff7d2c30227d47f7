/*
 * Completes a scan logon with two chained REST calls. On create it shows loading and asks for a
 * secret key, sending the launcher's JSON string as args. It then sends the returned string as the
 * message of a blocking event for the scanned subject id. Request ids route both callbacks. A
 * successful logon posts LogonSucByScanEvent and shows the success layout, while a failed logon
 * shows the failed layout with the server's description. Retries from UiProgress always restart
 * from the key request, and both result buttons only close the screen.
 */
package com.taltevo.android.scan.logon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.scan.logon.request.BlockingEventRequest;
import com.taltevo.android.scan.logon.request.GetSecretKeyForScanRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.messaging.BlockingEventCommand;
import com.taltevo.rest.messaging.GetSercetKeyForScanCommand;

import org.greenrobot.eventbus.EventBus;

public class ScanLogonActivity extends BaseFragmentActivity implements RestCallback, UiProgress.Callback {

    private static final String KEY_SUBJECT_ID = "subjectId";
    private static final String KEY_JSON_STRING = "jsonString";

    /**
     * Each request carries one of these ids, and the callbacks read it back to tell which step
     * finished.
     */
    private static final int REQUEST_SECRET_ID = 1;
    private static final int REQUEST_LOGON_ID = 2;

    public static void actionActivity(Context context, String subjectId, String dataStr) {
        Intent intent = new Intent(context, ScanLogonActivity.class);
        intent.putExtra(KEY_SUBJECT_ID, subjectId);
        intent.putExtra(KEY_JSON_STRING, dataStr);
        context.startActivity(intent);
    }

    private FrameLayout mRoot;
    private FrameLayout mLayoutContent;
    private UiProgress mUiProgress;
    private View mLayoutSuccess;
    private View mLayoutFailed;

    private TextView mBtnComplete;
    private TextView mTvFailedDes;
    private TextView mBtnRetryScan;

    private String mJsonStr;
    private String mSubjectId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_scan_logon_layout);

        // The home item is handled in onOptionsItemMildSelected, which closes the screen with its
        // own enter transition.
        setSupportHomeButtonFinish(false);

        if (getSupportActionBar() != null) {
            setTitle("");
        }

        parseData();

        initView();

        // The blocking request is sent only from the key request's success callback, so every
        // logon attempt starts here.
        getSecretKeyRequest();
    }

    private void parseData() {
        mSubjectId = getIntent().getStringExtra(KEY_SUBJECT_ID);
        mJsonStr = getIntent().getStringExtra(KEY_JSON_STRING);
    }

    private void initView() {
        mRoot = findViewById(R.id.root);
        mLayoutContent = findViewById(R.id.layout_content);

        mBtnComplete = findViewById(R.id.btn_complete);
        mTvFailedDes = findViewById(R.id.tv_failed_des);
        mBtnRetryScan = findViewById(R.id.btn_retry_scan);
        mLayoutSuccess = findViewById(R.id.layout_success);
        mLayoutFailed = findViewById(R.id.layout_failed);

        // Both result layouts start hidden, and only the REST callbacks reveal one of them.
        mLayoutSuccess.setVisibility(View.GONE);
        mLayoutFailed.setVisibility(View.GONE);

        mUiProgress = new UiProgress(this, this);
        mUiProgress.attach(mRoot, mLayoutContent);
        mUiProgress.loading();

        setOnClickListener();
    }

    private void setOnClickListener() {
        mBtnComplete.setOnClickListener(mMildClickListener);
        mBtnRetryScan.setOnClickListener(mMildClickListener);
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // Retry-scan does not scan again here; like complete, it only closes this screen.
            if (v.getId() == R.id.btn_complete || v.getId() == R.id.btn_retry_scan) {
                // 关闭当前页面
                finish();
            }
        }
    };

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.activity_close_enter, 0);
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    private void getSecretKeyRequest() {
        GetSercetKeyForScanCommand cmd = new GetSercetKeyForScanCommand();
        cmd.setArgs(mJsonStr);
        GetSecretKeyForScanRequest request = new GetSecretKeyForScanRequest(this, cmd);
        request.setId(REQUEST_SECRET_ID);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void blockingRequest(String message) {
        BlockingEventCommand cmd = new BlockingEventCommand();
        cmd.setMessage(message);
        cmd.setSubjectId(mSubjectId);
        cmd.setTimeOut(1000);
        BlockingEventRequest request = new BlockingEventRequest(this, cmd);
        request.setId(REQUEST_LOGON_ID);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REQUEST_SECRET_ID:
                // The cast expects the key request to answer with a StringRestResponse. Its text
                // is forwarded unchanged as the blocking message.
                StringRestResponse secretResponse = (StringRestResponse) response;
                String logonToken = secretResponse.getResponse();
                blockingRequest(logonToken);
                break;

            case REQUEST_LOGON_ID:
                // Posting LogonSucByScanEvent lets PcLogonStepActivity finish itself while this
                // screen shows the success layout.
                EventBus.getDefault().post(new LogonSucByScanEvent());
                mUiProgress.loadingSuccess();
                mLayoutFailed.setVisibility(View.GONE);
                mLayoutSuccess.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }

        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        switch (request.getId()) {
            case REQUEST_SECRET_ID:
                mUiProgress.error("数据加载失败");
                break;

            case REQUEST_LOGON_ID:
                // A logon failure is shown inside the content rather than as an error page.
                // Progress is ended as loaded and the failed layout replaces the success one.
                mUiProgress.loadingSuccess();
                mLayoutFailed.setVisibility(View.VISIBLE);
                mLayoutSuccess.setVisibility(View.GONE);

                String errorStr = request.getErrDesc();
                // The fixed fallback text is used when the request has no error description.
                mTvFailedDes.setText(Utils.isNullString(errorStr) ? "扫码失败，请稍候重试" : request.getErrDesc());
                break;

            default:
                break;
        }

        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // QUIT from either request shows the network-blocked state. Its retry restarts from the
        // key request, even when the key had already been fetched.
        switch (state) {
            case QUIT:
                mUiProgress.networkblocked();
                break;
            default:
                break;
        }
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {
        getSecretKeyRequest();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        getSecretKeyRequest();
    }
}
