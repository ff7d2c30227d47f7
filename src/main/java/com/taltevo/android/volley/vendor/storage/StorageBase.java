package com.taltevo.android.volley.vendor.storage;

import java.io.InputStream;
import java.util.Map;

/**
 * A source of bytes to upload: its stream, format, upload type, meta fields and length.
 */
public interface StorageBase {
    /**
     * Each call opens a new stream, which the caller must close.
     */
    InputStream newInputStream() throws Exception;

    String getFormat();

    String getUploadType();

    Map<String, String> getMeta();

    long getTotalLength();
}
