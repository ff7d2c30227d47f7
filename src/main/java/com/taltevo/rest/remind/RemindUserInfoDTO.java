package com.taltevo.rest.remind;

import com.taltevo.util.StringHelper;

/**
 * userId and userDetailId are separate identifiers. Neither is derived from the other, and both
 * may be null.
 */
public class RemindUserInfoDTO {
    private Long userId;
    private Long userDetailId;
    private String contactName;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getUserDetailId() {
        return userDetailId;
    }

    public void setUserDetailId(Long userDetailId) {
        this.userDetailId = userDetailId;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
