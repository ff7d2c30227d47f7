/*
 * Request pairing a string authCode with an Integer fixSize; both are reference types, so either
 * is null when the caller omits it, and toString renders the command as JSON.
 */
package com.taltevo.rest.dingzhi.elive;

import com.taltevo.util.StringHelper;

public class DingzhiEliveManualCheckExpressRecordCommand {
    private String authCode;
    private Integer fixSize;

    public DingzhiEliveManualCheckExpressRecordCommand() {
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public Integer getFixSize() {
        return fixSize;
    }

    public void setFixSize(Integer fixSize) {
        this.fixSize = fixSize;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }
}
