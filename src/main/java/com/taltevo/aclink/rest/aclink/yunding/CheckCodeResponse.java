package com.taltevo.aclink.rest.aclink.yunding;

import com.taltevo.util.StringHelper;

public class CheckCodeResponse {
    /**
     * code is a Byte (-128..127); backCode stays a String, so leading zeros are kept.
     */
    private Byte code;
    private String backCode;

    public Byte getCode() {
        return code;
    }

    public void setCode(Byte code) {
        this.code = code;
    }

    public String getBackCode() {
        return backCode;
    }

    public void setBackCode(String backCode) {
        this.backCode = backCode;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
