package com.taltevo.android.volley.vendor;

import com.taltevo.android.volley.vendor.response.UploadRestResponse;

/**
 * Hears, on the main thread, how an UploadRequest ended.
 */
public interface UploadRestCallback {
    /**
     * Not called once the request was cancelled, even if the upload had finished.
     */
    void onUploadComplete(UploadRequest request, UploadRestResponse response);

    void onUploadFailed(UploadRequest request, String reason);
}
