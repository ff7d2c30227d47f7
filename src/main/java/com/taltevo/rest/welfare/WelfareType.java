/*
 * Lists the welfare kinds with byte codes 0, 1 and 2 and maps a code back to its constant.
 */
package com.taltevo.rest.welfare;

public enum WelfareType {

    NORMAL_CARD((byte) 0), SCORE((byte) 1),QUICK_MARCK_CARD((byte)2);

    private byte code;

    private WelfareType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }

    /**
     * Compares by value after boxing each constant's code, so 1 gives SCORE, while null or an
     * unknown code such as 3 gives null.
     */
    public static WelfareType fromCode(Byte code) {
        WelfareType[] welfareTypes = WelfareType.values();
        if (code == null) {
            return null;
        }
        for (WelfareType welfareType : welfareTypes) {
            if (code.equals(welfareType.code)) {
                return welfareType;
            }
        }
        return null;
    }
}
