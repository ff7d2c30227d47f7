package com.taltevo.android.sdk.message.core.client;

import java.io.InputStream;
import java.util.Map;

/**
 * Something to upload with a message: its bytes, format (extension), upload type, meta data and
 * length.
 */
public interface StorageBase {

    /**
     * Each call returns a new stream, which the caller must close.
     */
    InputStream newInputStream() throws Exception;

    String getFormat();

    String getUploadType();

    Map<String, String> getMeta();

    long getTotalLength();
}
