package com.taltevo.rest.common;

import com.taltevo.util.StringHelper;

/**
 * Action data with a single private flag, held as a raw Byte that may be null.
 */
public class UserGroupActionData {
    private Byte privateFlag;

    public Byte getPrivateFlag() {
        return privateFlag;
    }

    public void setPrivateFlag(Byte privateFlag) {
        this.privateFlag = privateFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
