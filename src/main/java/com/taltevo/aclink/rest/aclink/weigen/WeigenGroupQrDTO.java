package com.taltevo.aclink.rest.aclink.weigen;

import com.taltevo.util.StringHelper;

public class WeigenGroupQrDTO {
    /**
     * groupName and qrCode are independent Strings; either may be null when unset.
     */
    private String groupName;
    private String qrCode;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
