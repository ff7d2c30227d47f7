/*
 * Distinguishes the two docking modes, voucher docking with code 1 and document docking with code
 * 2, each with a Chinese description.
 */
package com.taltevo.rest.finance;

public enum DockingModeEnum {

    /**
     * <ul>
     * <li>1:凭证对接</li>
     * <li>2:单据对接</li>
     * </ul>
     */
    VOUCHER((byte) 1, "凭证对接"),
    DOCUMENT((byte) 2, "单据对接");

    private byte code;
    private String desc;

    DockingModeEnum(byte code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public byte getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Returns the constant whose code equals the byte, or null for null input or any value other
     * than 1 and 2.
     */
    public static DockingModeEnum fromCode(Byte b) {
        if (b != null) {
            for (DockingModeEnum dme : DockingModeEnum.values()) {
                if (b.byteValue() == dme.getCode()) {
                    return dme;
                }
            }
        }
        return null;
    }
}
