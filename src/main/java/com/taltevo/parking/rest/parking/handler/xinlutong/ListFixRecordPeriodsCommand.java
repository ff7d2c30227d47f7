/*
 * Holds two optional Byte values with plain accessors and a toString that delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.parking.rest.parking.handler.xinlutong;

import com.taltevo.util.StringHelper;

public class ListFixRecordPeriodsCommand {

    /**
     * A boxed Byte, so null stands for unset, and unboxing a null value into a byte throws
     * NullPointerException.
     */
    private Byte isFix;

    private Byte fixType;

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
