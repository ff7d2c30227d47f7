/*
 * Holds an auth code and a size value with plain accessors and a toString that delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.parking.rest.parking.handler.xinlutong;

import com.taltevo.util.StringHelper;

public class ManualCheckInOutRecordCommand {

    private String authCode;

    /**
     * A boxed Integer that stays null until set, and unboxing it into an int while it is null
     * throws NullPointerException.
     */
    private Integer fixSize;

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
