/*
 * Maps a FAQ solved or unsolved flag between its byte code, 1 or 0, and an enum constant.
 */
package com.taltevo.rest.yellowPage.faq;

public enum AllianceFaqSolveTimesType {
    SOLVE_TIMES((byte)1), UN_SOLVE_TIMES((byte)0);

    private Byte code;
    private AllianceFaqSolveTimesType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return this.code;
    }
    /**
     * Scans every constant and compares the boxed codes with equals, so a null code or an unknown
     * code falls through to null.
     */
    public static AllianceFaqSolveTimesType fromCode(Byte code) {
        for (AllianceFaqSolveTimesType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
