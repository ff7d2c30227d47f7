package com.taltevo.android.contacts.bean;

import java.io.Serializable;

/**
 * What the contact editor opens with: the organization, the person's name, phone, region code and
 * gender to start from, and whether a new contact is added (flag).
 */
public class ContactEditParameter implements Serializable {

    private long organizationId;
    private String userName;
    private String userPhone;
    /**
     * Region code used when the caller sets none.
     */
    private int regionCode = 86;
    private byte gender;
    /**
     * Used by ContactEditActivity.actionActivityForResult as the code for startActivityForResult.
     */
    private int requestCode;
    /**
     * Not read by the contact editor itself.
     */
    private boolean flag;

    public long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(long organizationId) {
        this.organizationId = organizationId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public int getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(int regionCode) {
        this.regionCode = regionCode;
    }

    public byte getGender() {
        return gender;
    }

    public void setGender(byte gender) {
        this.gender = gender;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
