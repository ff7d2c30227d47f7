/*
 * Lists the two precision methods, each with a byte code (1 or 2) and a Chinese description, and
 * maps a stored code back to its constant.
 */
package com.taltevo.rest.contract.chargingscheme;

import com.taltevo.util.StringHelper;

public enum preciseMethod {
    SUCCESSIVE_PRECISION((byte)1, "逐次精确"),
    ACCURATE_AFTER_ADJUSTMENT((byte)2,"调后结果精确");
    private byte code;
    private String description;
    preciseMethod(byte code, String description){
        this.code =code;
        this.description =description;
    }
    /**
     * Scans values() in order; a null code or one that matches no constant, such as 3, returns
     * null rather than throwing, so callers must check for null.
     */
    public static preciseMethod fromStatus(Byte code) {
        if (code != null) {
            for (preciseMethod r : preciseMethod.values()) {
                // Unboxes the Byte and compares primitive bytes, so two Byte objects that hold the
                // same value still match.
                if (r.getCode() == code.byteValue()) {
                    return r;
                }
            }
        }
        return null;
    }
    public byte getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
