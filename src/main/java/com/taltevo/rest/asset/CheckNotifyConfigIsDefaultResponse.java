/*
 * Wraps one nullable Byte flag, defaultConfigFlag, as a response object; toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

public class CheckNotifyConfigIsDefaultResponse {
    private Byte defaultConfigFlag;

    public String toString() {
        return StringHelper.toJsonString(this);
    }


    public Byte getDefaultConfigFlag() {
        return defaultConfigFlag;
    }

    public void setDefaultConfigFlag(Byte defaultConfigFlag) {
        this.defaultConfigFlag = defaultConfigFlag;
    }
}
