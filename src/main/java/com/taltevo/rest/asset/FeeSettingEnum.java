/*
 * Two fee-setting choices, CURRENT and CURRENT_AND_PAST, coded as bytes 1 and 2.
 */
package com.taltevo.rest.asset;

public enum FeeSettingEnum {
    CURRENT((byte)1), CURRENT_AND_PAST((byte)2);

    private Byte code;

    FeeSettingEnum(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Returns null for null or for any code other than 1 or 2; fromCode((byte)2) gives
     * CURRENT_AND_PAST.
     */
    public static FeeSettingEnum fromCode(Byte i) {
        if(i==null){
            return null;
        }
        for(FeeSettingEnum fse:values()) {
            if (fse.getCode().equals(i)) {
                return fse;
            }
        }
        return null;
    }
}
