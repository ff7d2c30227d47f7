package com.taltevo.rest.openapi;

import com.taltevo.util.StringHelper;

/**
 * All four fields are nullable references. id is a boxed Long, so an absent id reads as null,
 * never 0.
 */
public class UserServiceAddressDTO {
    private String userName;
    private String callPhone;
    private String address;
    private Long id;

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

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // toString has no hand-kept field list, so adding a field needs no edit here.
        return StringHelper.toJsonString(this);
    }
}
