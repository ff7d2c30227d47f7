package com.taltevo.rest.common;

import com.taltevo.util.StringHelper;

/**
 * pkg and download are stored as given; neither is checked here.
 */
public class ApplaunchAppActionData {
    private String pkg;
    private String download;

    public String getPkg() {
        return pkg;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
