package com.taltevo.rest.dingzhi.rongjiang;

import com.taltevo.util.StringHelper;

/**
 * Identity card number and phone number are stored as plain strings.
 */
public class DingzhiRongjiangUserAuthDTO {
    private String idCardNumber;
    private String phoneNumber;
    /**
     * Holds JSON as a raw string. Parsing and checking are left to whoever reads it.
     */
    private String communityInfoListJson;

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getCommunityInfoListJson() {
        return communityInfoListJson;
    }

    public void setCommunityInfoListJson(String communityInfoListJson) {
        this.communityInfoListJson = communityInfoListJson;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
