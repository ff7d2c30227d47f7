/*
 * Three command kinds, commit to preview, preview passed and reject, each tied to a Byte code 0 to
 * 2, with a reverse lookup.
 */
package com.taltevo.rest.activity;

public enum ActivityRouterCommandTypeEnum {
    COMMIT_TO_PREVIEW((byte)0), PREVIEW_PASSED((byte)1), REJECT((byte)2);

    private Byte code;

    ActivityRouterCommandTypeEnum(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Returns null for a null code or anything outside 0..2; REJECT here is 2 while
     * ActivityPreviewEnum.REJECT is 6, so codes are not shared between the two enums.
     */
    public static ActivityRouterCommandTypeEnum fromCode(Byte code) {
        if (code != null) {
            for (ActivityRouterCommandTypeEnum arcte : values()) {
                if (code.equals(arcte.code)) {
                    return arcte;
                }
            }
        }
        return null;
    }
}
