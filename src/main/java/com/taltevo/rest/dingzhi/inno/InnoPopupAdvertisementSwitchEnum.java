/*
 * Maps two switch states, CLOSE and OPEN, to the byte codes 0 and 1, and resolves a code back to
 * its state.
 */
package com.taltevo.rest.dingzhi.inno;

public enum InnoPopupAdvertisementSwitchEnum {
    /**
     * 关闭
     */
    CLOSE((byte)0),
    /**
     * 打开
     */
    OPEN((byte)1);

    private byte code;

    InnoPopupAdvertisementSwitchEnum(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Compares the unboxed code with each constant in turn. fromCode((byte)1) returns OPEN, while
     * null or an unknown code such as 5 returns null.
     */
    public static InnoPopupAdvertisementSwitchEnum fromCode(Byte code) {
        if (code != null) {
            for (InnoPopupAdvertisementSwitchEnum ipase: values()) {
                if (code == ipase.code) {
                    return ipase;
                }
            }
        }
        return null;
    }
}
