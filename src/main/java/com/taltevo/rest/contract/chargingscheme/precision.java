/*
 * Lists three rounding targets with byte codes 1 to 3 (two decimals, one decimal, whole number)
 * and maps a stored code back to its constant.
 */
package com.taltevo.rest.contract.chargingscheme;

import com.taltevo.util.StringHelper;

public enum precision {
    two_decimal_places((byte)1, "保留两位小数"),
    one_decimal_place((byte)2,"保留一位小数"),
    round_numbers((byte)3,"取整数");
    private byte code;
    private String description;
    precision(byte code, String description){
        this.code =code;
        this.description =description;
    }
    public byte getCode() {
        return code;
    }
    public String getDescription() {
        return description;
    }
    /**
     * Linear scan of values(); a null code or an unmatched code such as 0 or 4 returns null
     * instead of an exception.
     */
    public static precision fromStatus(Byte code) {
        if (code != null) {
            for (precision r : precision.values()) {
                // Compares primitive byte values after unboxing, so matching depends only on the
                // numeric code.
                if (r.getCode() == code.byteValue()) {
                    return r;
                }
            }
        }
        return null;
    }
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
