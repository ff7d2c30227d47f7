/*
 * Request carrying two Byte codes, isFix and fixType; the boxed types let a caller leave either
 * unset, which arrives as null. toString renders the command as JSON.
 */
package com.taltevo.rest.dingzhi.elive;

import com.taltevo.util.StringHelper;

public class DingzhiEliveListFixRecordPeriodsCommand {
    private Byte isFix;
    private Byte fixType;

    public DingzhiEliveListFixRecordPeriodsCommand() {
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public Byte getIsFix() {
        return isFix;
    }

    public void setIsFix(Byte isFix) {
        this.isFix = isFix;
    }

    public Byte getFixType() {
        return fixType;
    }

    public void setFixType(Byte fixType) {
        this.fixType = fixType;
    }
}
