package com.taltevo.aclink.rest.aclink.yunding;

import com.taltevo.util.StringHelper;

public class CheckVerifyCodeCommand {
    /**
     * A String, so a code like 0123 keeps its leading zero.
     */
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
