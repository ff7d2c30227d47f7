package com.taltevo.android.volley.vendor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.taltevo.android.volley.VolleyTrigger;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.storage.FileStorage;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.volley.vendor.tools.Preferences;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Uploads one local file as multipart/form-data to the content server (or, without one, the
 * server base) at /upload/{type}; images may be scaled down first. The outcome goes to the
 * UploadRestCallback on the main thread.
 */
public class UploadRequest {

    /**
     * Callers receive percent values from 0 to 100, not a 0 to 1 fraction.
     */
    public interface OnProgressListener {
        /**
         * Percent of the file sent so far, 0 to 100.
         */
        void onProgress(float fraction);
    }

    /**
     * Shared by every request: at most two uploads run at once, and later calls wait in the pool's
     * queue. The pool is never shut down.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);
    private static final int DEFAULT_LIMIT_SIZE = 1280;

    private final Context mContext;
    private final String mFilePath;
    private UploadRestCallback mCallback;
    private OnProgressListener mOnProgressListener;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private int mId;
    private String mKey;
    private boolean mNeedCompress = true;
    private int mLimitSize = DEFAULT_LIMIT_SIZE;
    private UploadRestResponse mRestResponse;
    private int mErrCode;
    /**
     * Volatile because cancel() may come from any thread, while the send loop reads it on a worker
     * thread and the callbacks read it on the main thread.
     */
    private volatile boolean mCanceled;

    public UploadRequest(Context context, String filePath, UploadRestCallback callback) {
        mContext = context;
        mFilePath = filePath;
        mCallback = callback;
    }

    public void setId(int id) {
        mId = id;
    }

    public int getId() {
        return mId;
    }

    public void setKey(String key) {
        mKey = key;
    }

    public String getKey() {
        return mKey;
    }

    public String getFilePath() {
        return mFilePath;
    }

    public void setNeedCompress(boolean needCompress) {
        mNeedCompress = needCompress;
    }

    /**
     * The longest side, in pixels, an image is scaled down to before upload.
     */
    public void setLimitSize(int limitSize) {
        mLimitSize = limitSize;
    }

    public void setRestCallback(UploadRestCallback callback) {
        mCallback = callback;
    }

    public void setOnProgressListener(OnProgressListener listener) {
        mOnProgressListener = listener;
    }

    public UploadRestResponse getRestResponse() {
        return mRestResponse;
    }

    public int getErrCode() {
        return mErrCode;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Stops sending at the next 8 KB chunk and silences both callbacks, even one already posted.
     * If the body was fully sent, the reply is still read.
     */
    public void cancel() {
        mCanceled = true;
    }

    /**
     * Starts the upload in the background.
     */
    public void call() {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                upload();
            }
        });
    }

    private String uploadBase() {
        // VolleyTrigger's context wins when set. Otherwise the request's own context is used.
        Context context = VolleyTrigger.getContext() != null ? VolleyTrigger.getContext() : mContext;
        String base = Preferences.getContentServer(context);
        if (TextUtils.isEmpty(base)) {
            base = Preferences.getServerBase(context);
        } else if (!base.contains("://")) {
            base = "http://" + base;
        }
        return base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
    }

    private void upload() {
        // An empty path or a non-regular file fails with code -1 before any network use.
        if (TextUtils.isEmpty(mFilePath) || !new File(mFilePath).isFile()) {
            fail(-1, "file not found: " + mFilePath);
            return;
        }
        FileStorage storage = new FileStorage(mFilePath);
        HttpURLConnection connection = null;
        try {
            // The whole file, or its compressed JPEG, is held in memory before connecting.
            byte[] data = readData(storage);
            // A random boundary makes it unlikely that the same byte run appears inside the file.
            String boundary = "----upload" + UUID.randomUUID().toString().replace("-", "");
            // A '/' in the type becomes '_' so it stays one path segment: type "a/b" posts to
            // /upload/a_b.
            URL url = new URL(uploadBase() + "/upload/" + storage.getUploadType().replace('/', '_'));
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(60000);
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            String token = Preferences.getToken(mContext);
            if (!TextUtils.isEmpty(token)) {
                connection.setRequestProperty("Cookie", "token=" + token);
            }
            if (VolleyTrigger.getUserAgent() != null) {
                connection.setRequestProperty("User-Agent", VolleyTrigger.getUserAgent());
            }
            // Each meta entry is its own form field ahead of the file part. The file part must
            // come last, because the tail closes it.
            StringBuilder head = new StringBuilder();
            for (Map.Entry<String, String> meta : storage.getMeta().entrySet()) {
                head.append("--").append(boundary).append("\r\n")
                        .append("Content-Disposition: form-data; name=\"").append(meta.getKey()).append("\"\r\n\r\n")
                        .append(meta.getValue()).append("\r\n");
            }
            head.append("--").append(boundary).append("\r\n")
                    .append("Content-Disposition: form-data; name=\"upload_file\"; filename=\"")
                    .append(new File(mFilePath).getName()).append("\"\r\n")
                    .append("Content-Type: application/octet-stream\r\n\r\n");
            byte[] tail = ("\r\n--" + boundary + "--\r\n").getBytes("UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(head.toString().getBytes("UTF-8"));
            int chunk = 8192;
            for (int off = 0; off < data.length; off += chunk) {
                // A cancel closes the stream and returns without calling either callback. The
                // finally block still disconnects.
                if (mCanceled) {
                    out.close();
                    return;
                }
                out.write(data, off, Math.min(chunk, data.length - off));
                // For a 20000-byte body this reports 40.96, 81.92 and 100. An empty file reports
                // no progress.
                progress(100f * Math.min(data.length, off + chunk) / Math.max(1, data.length));
            }
            out.write(tail);
            out.close();
            int code = connection.getResponseCode();
            // 4xx and 5xx replies come from the error stream, which can be null; that gives an
            // empty body.
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String body = in == null ? "" : new String(readAll(in), "UTF-8");
            UploadRestResponse response = body.isEmpty() ? null : GsonHelper.fromJson(body, UploadRestResponse.class);
            // Success needs a 2xx status, a parsed body and the server's success code. A 2xx with
            // any other code counts as a failure.
            if (code >= 200 && code < 300 && response != null && response.getErrorCode() != null
                    && response.getErrorCode() == RestRequestBase.ERROR_CODE_SUCCESS) {
                succeed(response);
            } else {
                // The error code is the server's own when present, else the HTTP status. The
                // reason falls back to "HTTP <status>".
                fail(response != null && response.getErrorCode() != null ? response.getErrorCode() : code,
                        response != null ? response.getErrorDescription() : "HTTP " + code);
            }
        } catch (Exception e) {
            // Any exception, from I/O or parsing, fails with -1. Its message may be null.
            fail(-1, e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * The bytes to send: the file as is, or, for an image that may be compressed, a JPEG scaled
     * so its longest side is at most the limit.
     */
    private byte[] readData(FileStorage storage) throws Exception {
        // GIFs are sent unchanged; decoding and re-encoding would leave a single JPEG frame.
        if (mNeedCompress && "image".equals(storage.getUploadType()) && !"gif".equals(storage.getFormat())) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(mFilePath, bounds);
            int sample = 1;
            // inSampleSize takes powers of two. Halving stops once a further halving would drop
            // the longest side below the limit: 5000 px with limit 1280 gives sample 2, decoded at
            // 2500 px.
            while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= mLimitSize) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(mFilePath, options);
            // An undecodable file yields null here, and its original bytes are sent instead.
            if (bitmap != null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // Any decodable image, PNG included, is re-encoded as JPEG at quality 85, so
                // transparency is lost.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
                bitmap.recycle();
                return out.toByteArray();
            }
        }
        return readAll(storage.newInputStream());
    }

    /**
     * Reads to the end and always closes the stream, even when reading fails.
     */
    private static byte[] readAll(InputStream in) throws Exception {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    private void progress(final float percent) {
        // The listener is captured now, so a later setOnProgressListener does not affect this
        // update. Each chunk posts one main-thread message.
        final OnProgressListener listener = mOnProgressListener;
        if (listener != null) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onProgress(percent);
                }
            });
        }
    }

    private void succeed(final UploadRestResponse response) {
        // Kept for getRestResponse even when a cancel suppresses the callback.
        mRestResponse = response;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mCanceled && mCallback != null) {
                    mCallback.onUploadComplete(UploadRequest.this, response);
                }
            }
        });
    }

    private void fail(final int code, final String reason) {
        // Stored before posting, and kept even when a cancel suppresses the callback.
        mErrCode = code;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mCanceled && mCallback != null) {
                    mCallback.onUploadFailed(UploadRequest.this, reason);
                }
            }
        });
    }
}
