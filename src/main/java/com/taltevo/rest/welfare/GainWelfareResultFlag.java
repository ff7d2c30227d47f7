/*
 * Enumerates the outcomes of a gain-welfare attempt with byte codes 0 to 7 in declaration order,
 * and resolves a code back to its constant.
 */
package com.taltevo.rest.welfare;

public enum GainWelfareResultFlag {
    SUCCESS((byte)0), NOTHING_LEFT((byte)1), GAINED((byte)2), AFTER_END_TIME((byte)3), BEFORE_START_TIME((byte)4), NO_PRIVILEGE((byte)5), QUICK_MARK_TIME_OUT((byte)6), OTHER((byte)7);

    private byte code;

    private GainWelfareResultFlag(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }

    /**
     * Returns null for a null code; otherwise it boxes each constant's code for a value
     * comparison, so fromCode((byte) 3) gives AFTER_END_TIME and 8 gives null.
     */
    public static GainWelfareResultFlag fromCode(Byte code) {
        GainWelfareResultFlag[] values = values();
        if (code == null) {
            return null;
        }
        for (GainWelfareResultFlag value : values) {
            if (code.equals(value.code)) {
                return value;
            }
        }
        return null;
    }

}
