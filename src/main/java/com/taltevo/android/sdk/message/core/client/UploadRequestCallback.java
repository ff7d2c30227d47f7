package com.taltevo.android.sdk.message.core.client;

import com.taltevo.rest.RestResponseBase;

/**
 * The outcome of an upload: progress, the server's response, or an error.
 */
public interface UploadRequestCallback<T extends RestResponseBase> {

    /**
     * Progress is uploaded out of total. For example, 512 of 2048 means a quarter is sent.
     */
    void onProgress(long uploaded, long total);

    void onComplete(T response);

    void onError(int errorCode, String errorMessage);
}
