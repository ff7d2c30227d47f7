/*
 * Maps the three confirmation states to byte codes 0, 1 and 2, each paired with a Chinese label,
 * and resolves a code back to its constant.
 */
package com.taltevo.rest.visitorsys;

public enum OrgConfirmStatus {

    REFUSED((byte) 0, "拒绝"),
    CONFIRMED((byte) 1, "允许"),
    WAITING((byte) 2, "等待确认");

    private Byte code;
    private String desc;

    private OrgConfirmStatus(byte statusCode, String desc) {
        this.code = statusCode;
        this.desc = desc;
    }

    /**
     * Boxes each constant's code and compares by value, so fromCode((byte) 2) returns WAITING,
     * while a null code or one such as 5 yields null.
     */
    public static OrgConfirmStatus fromCode(Byte code) {
        if (code != null) {
            for (OrgConfirmStatus orgConfirmStatus : OrgConfirmStatus.values()) {
                if (code.equals(orgConfirmStatus.getCode())) {
                    return orgConfirmStatus;
                }
            }
        }
        return null;
    }

    /**
     * The constructor always sets code from a primitive byte, so unboxing it here never meets
     * null.
     */
    public byte getCode() {
        return this.code;
    }
}
