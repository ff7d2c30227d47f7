package com.taltevo.rest.address;

import com.taltevo.util.StringHelper;

/**
 * Carries contact name, phone and address as free strings. No format or length is checked here.
 */
public class CreateServiceAddressCommand {
    private String userName;
    private String callPhone;
    private String address;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCallPhone() {
        return callPhone;
    }

    public void setCallPhone(String callPhone) {
        this.callPhone = callPhone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
