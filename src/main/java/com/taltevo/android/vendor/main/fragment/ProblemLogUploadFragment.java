/*
 * Screen where the user describes a problem and uploads the app's log file along with that
 * description. onViewCreated sets up the views and builds the upload URL from the stored token. A
 * button press first writes build and push configuration details to the log, then starts a
 * LogUploadTask thread with an open stream on the log file. That task reads mEditText, mHandler
 * and mUrl from this fragment and gets its HTTP client from openHttpClient, which creates one
 * pooled client and reuses it while the field stays set.
 */
package com.taltevo.android.vendor.main.fragment;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.developer.Controller;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.rest.RestResponseBase;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import org.apache.http.client.protocol.HttpClientContext;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.protocol.HttpContext;

public class ProblemLogUploadFragment extends BaseFragment {
    private TextView mTvTextLimit;
    /**
     * Character limit that is both applied to the text field by the length filter and shown in the
     * counter hint.
     */
    private int mTextCountLimit = 200;
    EditText mEditText;
    /**
     * Created on the main thread in onViewCreated, so tasks posted to it from the upload thread
     * run on the UI thread.
     */
    Handler mHandler;
    String mUrl;
    private CloseableHttpClient httpClient;
    private HttpContext httpClientContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_problem_log_upload, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mHandler = new Handler();
        initViews();
        initListeners();

        // The token is built into the query string once, so a changed token is only picked up when
        // the view is recreated.
        mUrl = StaticUtils.getUrl("evh/logUpload/uploadAppLog?token=" + Preferences.getToken(getContext()));
    }

    private void initViews() {
        setTitle(R.string.problem_diagnosis_log_upload);
        mEditText = (EditText) findViewById(R.id.editTextTextMultiLine);
        // Caps input at mTextCountLimit; the counter then starts at 0 before any listener is
        // attached.
        ValidatorUtil.lengthFilterIgnoreChineseOrEnglish(getContext(), mEditText, mTextCountLimit, "");
        mTvTextLimit = (TextView) findViewById(R.id.tv_text_limit);
        updateTextLimitHint(0);
    }

    private void initListeners() {
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    // Counts the Java chars of the whole text; for example, typing "hello" shows 5
                    // against the limit of 200.
                    updateTextLimitHint(s.toString().length());
                }
            }
        });
        findViewById(R.id.button).setOnClickListener(v -> {
            // Ordered before uploadLog so the logged details can be part of the file that the
            // upload then opens.
            writeDebugInfo();
            uploadLog();
        });
    }

    private void updateTextLimitHint(int inputCount) {
        mTvTextLimit.setText(getString(R.string.formater_text_limit, String.valueOf(inputCount), String.valueOf(mTextCountLimit)));
    }

    private void writeDebugInfo(){
        String tag = ProblemDiagnosisFragment.class.getSimpleName();
        ELog.logToFile(tag, getString(R.string.developer_option_version_info,
                StaticUtils.getChannel(), String.valueOf(StaticUtils.getTrackPid()),
                StaticUtils.getVersion(), String.valueOf(StaticUtils.getVersionCode()),
                StaticUtils.getGitRevision(), StaticUtils.getPackageName(),
                TaltevoApp.getBaseConfig().getNamespace(),
                TaltevoApp.getBaseConfig().getRealm(),
                TaltevoApp.getBaseConfig().getBuildType(),
                StaticUtils.getPayServerBase()
        ));

        // These are the fallback values if the meta-data lookup fails; oppoKey and oppoSecret
        // start as null, which StringBuilder prints as "null".
        String mipushId = "";
        String mipushKey = "";

        String huaweiId = "";

        String oppoKey = null;
        String oppoSecret = null;

        String meizuId = "";
        String meizuKey = "";

        String getuiId = "";
        String getuiKey = "";
        String getuiSecret = "";
        try {
            ApplicationInfo appInfo = TaltevoApp.getContext().getPackageManager()
                    .getApplicationInfo(TaltevoApp.getContext().getPackageName(), PackageManager.GET_META_DATA);
            oppoKey = appInfo.metaData.getString("oppo_appKey");
            oppoSecret = appInfo.metaData.getString("oppo_appSecret");

            // Read with getInt and turned into a string; a missing int key yields 0, so the line
            // then shows "0".
            huaweiId  = String.valueOf(appInfo.metaData.getInt("com.huawei.hms.client.appid"));

            meizuKey = appInfo.metaData.getString("meizu_appKey");
            meizuId = String.valueOf(appInfo.metaData.getInt("meizu_appId"));

            getuiId = appInfo.metaData.getString("PUSH_APPID");
            getuiKey = appInfo.metaData.getString("PUSH_APPKEY");
            getuiSecret = appInfo.metaData.getString("PUSH_APPSECRET");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Read from string resources outside the try, so these two are filled even when the
        // package lookup throws.
        mipushId = TaltevoApp.getContext().getResources().getString(R.string.mipush_appid);
        mipushKey = TaltevoApp.getContext().getResources().getString(R.string.mipush_appkey);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("[MIPUSH]").append("appId: ").append(mipushId).append(" appKey: ").append(mipushKey).append("\n")
                .append("[HuaWei]").append("appId: ").append(huaweiId).append("\n")
                .append("[Oppo]").append("appKey: ").append(oppoKey).append(" appSecret: ").append(oppoSecret).append("\n")
                .append("[Miezu]").append("appId: ").append(meizuId).append(" appKey: ").append(meizuKey).append("\n")
                .append("[GeTui]").append("appId: ").append(getuiId).append(" appKey: ").append(getuiKey).append(" appSecret: ").append(getuiSecret);
        // Each push service gets one line in the logged block, under the same tag as the version
        // info above.
        ELog.logToFile(tag, "Push Config：\n" + stringBuilder.toString());


    }

    private void uploadLog() {
        // Controller.OUT_PATH_LOG is the only file uploaded; if it cannot be opened, the press
        // returns without starting a thread.
        File logFile = new File(Controller.OUT_PATH_LOG);
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(logFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        if (null == fileInputStream) {
            return;
        }
        // A new thread is started on each press; the stream is handed to the task, which uses it
        // as the multipart attachment.
        Thread thread = new Thread(new LogUploadTask(this, fileInputStream, logFile));
        thread.start();
    }

    /**
     * Parsed from the reply JSON by GsonHelper in LogUploadTask, which reads only getErrorCode
     * from it.
     */
    class UploadRestResponse extends RestResponseBase {
        public List<UploadResponse> response;

        private UploadRestResponse() {
        }
    }

    private class UploadResponse {

    }

    /**
     * 已打开则复用，否则创建基于连接池的HttpClient并持有
     */
    final CloseableHttpClient openHttpClient() {
        // Once set, the field is reset only by closeHttpClient, so later uploads reuse the same
        // client.
        if (isHttpClientOpen()) {
            return httpClient;
        }

        PoolingHttpClientConnectionManager m = new PoolingHttpClientConnectionManager();
        httpClient = HttpClients
                .custom()
                .setConnectionManager(m)
                .build();
        httpClientContext = HttpClientContext.create();
        if (httpClient == null) {
            throw new RuntimeException("Unable to create HttpClient object");
        }
        return httpClient;
    }

    private boolean isHttpClientOpen() {
        if (httpClient != null) {
            return true;
        }
        return false;
    }

    /**
     * Clears both fields after closing so that the next openHttpClient builds a new pooled client;
     * an IOException from close is ignored.
     */
    private void closeHttpClient() {
        try {
            if (httpClient != null) {
                httpClient.close();
                httpClient = null;
                httpClientContext = null;
            }
        } catch (IOException e) {
        }
    }
}
