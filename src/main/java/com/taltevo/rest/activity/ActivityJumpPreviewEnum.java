/*
 * Two-valued flag, NO or YES, keyed by a Byte code, with a reverse lookup from code to constant.
 */
package com.taltevo.rest.activity;

public enum ActivityJumpPreviewEnum {
    // 不需要 需要
    NO((byte)0), YES((byte)1);

    private Byte code;

    ActivityJumpPreviewEnum(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Compares with Byte.equals, so a null code or any value other than 0 or 1 returns null
     * instead of a default.
     */
    public static ActivityJumpPreviewEnum fromCode(Byte code) {
        if (code != null) {
            for (ActivityJumpPreviewEnum ajpe : values()) {
                if (code.equals(ajpe.code)) {
                    return ajpe;
                }
            }
        }
        return null;
    }
}
