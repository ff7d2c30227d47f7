/*
 * A response holding the enable status documented above plus a thirdUrl string; toString renders
 * both through StringHelper.toJsonString.
 */
package com.taltevo.rest.finance;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 * <li>enableStatus:是否开启凭证同步</li>
 * </ul>
 */
public class VoucherEnableStatusResponse {
    private Byte enableStatus;

    /**
     * A plain String carried beside the status; nothing here ties its value to enableStatus.
     */
    private String thirdUrl;
    
    public Byte getEnableStatus() {
        return enableStatus;
    }

    public void setEnableStatus(Byte enableStatus) {
        this.enableStatus = enableStatus;
    }

    public String getThirdUrl() {
        return thirdUrl;
    }

    public void setThirdUrl(String thirdUrl) {
        this.thirdUrl = thirdUrl;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
