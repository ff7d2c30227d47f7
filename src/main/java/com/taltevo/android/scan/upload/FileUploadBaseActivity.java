package com.taltevo.android.scan.upload;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.utils.FileUtils2;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.storage.UploadedUri;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.contentserver.UploadFileInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the file upload screens. Opened with "jsonString" (a {@link BusinessUploadInfo}); keeps
 * the list of uploaded files, adds files picked on the phone (uploaded with UploadRequest) and
 * hands the list to a PC whose code is scanned (pcUpload). Closing returns the list as JSON under
 * "jsonString" (RESULT_OK).
 */
public abstract class FileUploadBaseActivity extends BaseFragmentActivity implements UploadRestCallback {

    public static final String KEY_JSON_STRING = "jsonString";
    private static final int REQUEST_CODE_PICK_FILE = 3001;

    protected BusinessUploadInfo mBusinessUploadInfo;
    protected String mTitle;
    protected UploadSupportType mSupportType = UploadSupportType.ALL_TYPE;
    protected Integer mLimitCount;
    protected Integer mLimitPerSize;
    protected final List<UploadFileInfo> mUploadedFiles = new ArrayList<>();
    protected final List<UploadFileInfo> mSelectFiles = new ArrayList<>();
    protected final List<UploadFileInfo> mCopySelectFiles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing or empty JSON leaves an empty info, so every limit is null and no files are
        // listed.
        String json = getIntent().getStringExtra(KEY_JSON_STRING);
        if (!TextUtils.isEmpty(json)) {
            mBusinessUploadInfo = GsonHelper.fromJson(json, BusinessUploadInfo.class);
        }
        if (mBusinessUploadInfo == null) {
            mBusinessUploadInfo = new BusinessUploadInfo();
        }
        mTitle = mBusinessUploadInfo.getTitle();
        mSupportType = UploadSupportType.fromType(mBusinessUploadInfo.getUploadType());
        mLimitCount = mBusinessUploadInfo.getLimitCount();
        mLimitPerSize = mBusinessUploadInfo.getLimitPerSize();
        // Files already uploaded count toward limitCount from the start.
        if (mBusinessUploadInfo.getInfos() != null) {
            mUploadedFiles.addAll(mBusinessUploadInfo.getInfos());
        }
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** The list shown changed (a file added or removed). */
    protected abstract void updateUploadFiles();

    /** Uploading a picked file failed. */
    protected abstract void uploadFailed();

    private boolean isFull() {
        // Full at or above the limit: with a limit of 3 and 3 files, both phone and PC upload are
        // refused.
        if (mLimitCount != null && mUploadedFiles.size() >= mLimitCount) {
            ToastManager.showToastShort(this, getString(R.string.upload_limit_count, String.valueOf(mLimitCount)));
            return true;
        }
        return false;
    }

    /** Picks a file on the phone and uploads it. */
    protected void phoneUpload() {
        if (isFull()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Any MIME type is offered; the extension is checked only after a file is picked.
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(Intent.createChooser(intent, getString(R.string.upload_from_phone)), REQUEST_CODE_PICK_FILE);
    }

    /** Hands the files to a PC: scan its code, then the list is sent to it. */
    protected void pcUpload() {
        if (isFull()) {
            return;
        }
        UploadCaptureActivity.actionActivity(this);
    }

    private String currentInfoJson() {
        // A copy of the list is stored, so later changes to mUploadedFiles do not alter this
        // snapshot.
        mBusinessUploadInfo.setInfos(new ArrayList<>(mUploadedFiles));
        return GsonHelper.toJson(mBusinessUploadInfo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanUploadIdSucEvent(ScanUploadIdSucEvent event) {
        // Runs on the main thread; an event with an empty upload id is ignored.
        if (event != null && !TextUtils.isEmpty(event.getUploadId())) {
            SyncUploadFileActivity.actionActivity(this, currentInfoJson(), event.getUploadId());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_PICK_FILE) {
            // A cancelled pick or one without data does nothing; this request code never reaches
            // super.
            if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                upload(data.getData());
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void upload(Uri uri) {
        String path = FileUtils2.getPath(this, uri);
        // Only an unresolved or missing path calls uploadFailed; the size and type rejections
        // below only show a toast.
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            ToastManager.showToastShort(this, R.string.upload_failed);
            uploadFailed();
            return;
        }
        File file = new File(path);
        // The limit is in megabytes and the math is done in long: a limit of 5 allows up to 5 *
        // 1024 * 1024 = 5,242,880 bytes.
        if (mLimitPerSize != null && mLimitPerSize > 0 && file.length() > mLimitPerSize * 1024L * 1024L) {
            ToastManager.showToastShort(this, getString(R.string.upload_limit_size, String.valueOf(mLimitPerSize)));
            return;
        }
        if (!isAllowedExtension(file.getName())) {
            ToastManager.showToastShort(this, getString(R.string.upload_unsupported_type, mBusinessUploadInfo.getFileExtension()));
            return;
        }
        UploadRequest request = new UploadRequest(this, path, this);
        // The file name is used as the key, and later as the listed file name.
        request.setKey(file.getName());
        showProgress();
        request.call();
    }

    /** fileExtension is a comma separated list ("pdf,doc"); empty allows everything. */
    boolean isAllowedExtension(String fileName) {
        String allowed = mBusinessUploadInfo.getFileExtension();
        if (TextUtils.isEmpty(allowed)) {
            return true;
        }
        int dot = fileName.lastIndexOf('.');
        // The extension is taken after the last dot: "a.tar.gz" gives "gz", and a name without a
        // dot gives "" (only "*" accepts it).
        String ext = dot < 0 ? "" : fileName.substring(dot + 1).toLowerCase();
        for (String a : allowed.split(",")) {
            String e = a.trim().toLowerCase();
            if (e.startsWith(".")) {
                e = e.substring(1);
            }
            // "PDF, .Doc" allows "x.doc", since entries are trimmed, lowercased and stripped of
            // one leading dot.
            if (e.equals(ext) || "*".equals(e)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        hideProgress();
        // A null response or a null uploaded uri counts as a failure.
        UploadedUri uploaded = response == null ? null : response.getResponse();
        if (uploaded == null) {
            uploadFailed();
            return;
        }
        File file = new File(request.getFilePath());
        UploadFileInfo info = new UploadFileInfo();
        info.setFileName(request.getKey() != null ? request.getKey() : file.getName());
        info.setSize((int) file.length());
        info.setUri(uploaded.getUri());
        info.setUrl(uploaded.getUrl());
        // Added only after the upload succeeds; the list shown is then refreshed.
        mUploadedFiles.add(info);
        ToastManager.showToastShort(this, R.string.toast_upload_success);
        updateUploadFiles();
    }

    @Override
    public void onUploadFailed(UploadRequest request, String reason) {
        hideProgress();
        ToastManager.showToastShort(this, TextUtils.isEmpty(reason) ? getString(R.string.upload_failed) : reason);
        uploadFailed();
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        // Always RESULT_OK, even when closing without changes; the result holds only the file
        // list, not the whole BusinessUploadInfo.
        intent.putExtra(KEY_JSON_STRING, GsonHelper.toJson(mUploadedFiles));
        setResult(RESULT_OK, intent);
        super.finish();
    }
}
