package com.taltevo.aclink.rest.aclink.yunding;

import com.taltevo.util.StringHelper;

public class YunDingUpdateCodeResponse {
    private String errorMsg;

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
