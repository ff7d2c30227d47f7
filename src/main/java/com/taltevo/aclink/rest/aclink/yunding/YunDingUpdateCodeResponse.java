package com.taltevo.aclink.rest.aclink.yunding;

import com.taltevo.util.StringHelper;

public class YunDingUpdateCodeResponse {
    /**
     * status is a Byte, so it holds only -128..127; errorMsg is null when unset.
     */
    private Byte status;
    private String errorMsg;

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
