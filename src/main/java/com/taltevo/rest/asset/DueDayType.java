/*
 * Assigns due-day kinds byte codes 1 to 4, with ERROR as code 4 alongside the day, month and date
 * kinds.
 */
package com.taltevo.rest.asset;

public enum DueDayType {
    DAY_TYPE((byte) 1 ), MONTH_TYPE((byte) 2 ), DATE_TYPE((byte) 3), ERROR((byte) 4);
    private Byte code;

    DueDayType(byte i) {
        code = i;
    }

    public Byte getCode() {
        return code;
    }
    /**
     * Null input returns null at once. Otherwise fromCode((byte)3) yields DATE_TYPE, and an
     * unknown code yields null.
     */
    public static DueDayType fromCode(Byte i) {
        if(i==null){
            return null;
        }
        for(DueDayType ddt:values()) {
            if (ddt.getCode().equals(i)) {
                return ddt;
            }
        }
        return null;
    }
}
