package com.taltevo.parking.rest.parking;

import com.taltevo.util.StringHelper;

/**
 * isMax is a byte-coded flag, not a boolean, and stays null until it is set.
 */
public class CheckIsMaxRequestResponse {
    private Byte isMax;

    public Byte getIsMax() {
        return isMax;
    }

    public void setIsMax(Byte isMax) {
        this.isMax = isMax;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
