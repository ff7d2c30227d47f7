/*
 * Enumerates the three byte codes for a push detail outcome (0 default, 1 failed, 2 succeeded),
 * each with a Chinese label, and fromCode turns a stored byte back into its constant.
 */
package com.taltevo.rest.pushmessagelog;

public enum OnePunchPushDetailStatus {
    DEFAULT((byte)0, "默认状态"), FAIL((byte)1, "推送失败"), SUCCESS((byte)2, "推送成功");

    private byte code;
    private String string;

    OnePunchPushDetailStatus(byte code, String string) {
        this.code = code;
        this.string = string;
    }

    public byte getCode() {
        return code;
    }

    public String getString() {
        return string;
    }

    /**
     * A null or unmatched input gives null; for example, 5 gives null, while 2 gives SUCCESS after
     * the Byte is unboxed for the == test.
     */
    public static OnePunchPushDetailStatus fromCode(Byte code) {
        if (code != null) {
            for (OnePunchPushDetailStatus status : OnePunchPushDetailStatus.values()) {
                if (code == status.getCode()) {
                    return status;
                }
            }
        }
        return null;
    }
}
