package com.taltevo.rest.dingzhi.rongjiang;

import com.taltevo.util.StringHelper;

/**
 * Lookup input holding an ID number and a phone number as plain strings. Neither is checked for
 * format here.
 */
public class DingzhiRongjiangGetUserAuthInfoCommand {
    private String idNumber;
    private String phoneNumber;

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
