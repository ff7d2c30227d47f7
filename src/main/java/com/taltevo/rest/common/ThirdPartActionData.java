package com.taltevo.rest.common;

import com.taltevo.util.StringHelper;

/**
 * Action data holding a URL and a declare flag. The flag is a raw Byte and is not checked here.
 */
public class ThirdPartActionData {
    private String url;
    private Byte declareFlag;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Byte getDeclareFlag() {
        return declareFlag;
    }

    public void setDeclareFlag(Byte declareFlag) {
        this.declareFlag = declareFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
