/*
 * Two-valued flag, NO_NEED or NEED, keyed by a Byte code with a reverse lookup.
 */
package com.taltevo.rest.activity;

public enum ActivityNeedPreviewEnum {
    // 不需要 需要
    NO_NEED((byte)0), NEED((byte)1);

    private Byte code;

    ActivityNeedPreviewEnum(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Matches by Byte.equals; null or any code outside 0 and 1 returns null, so callers must
     * handle a missing result.
     */
    public static ActivityNeedPreviewEnum fromCode(Byte code) {
        if (code != null) {
            for (ActivityNeedPreviewEnum anpe : values()) {
                if (code.equals(anpe.code)) {
                    return anpe;
                }
            }
        }
        return null;
    }
}
