package com.taltevo.android.volley.vendor.storage;

import com.taltevo.util.StringHelper;

/**
 * Where an uploaded file ended up: the content uri the server keeps and the url to show it.
 */
public class UploadedUri {
    /**
     * Gson fills these by field name, so renaming one breaks parsing of the upload reply.
     */
    private String uri;
    private String url;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Prints as JSON for logs.
        return StringHelper.toJsonString(this);
    }
}
