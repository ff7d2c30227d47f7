package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

/**
 * Holds only url and fileName; no size or upload time is kept for images.
 */
public class PostGeneralFormImageValueItem {
    private String url;
    private String fileName;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
