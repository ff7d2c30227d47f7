/*
 * Distinguishes docking by API, code 1, from docking by Excel, code 2, each with a Chinese
 * description.
 */
package com.taltevo.rest.finance;

public enum DockingTypeEnum {
    /**
     * <ul>
     * <li>1:接口对接</li>
     * <li>2:Excel对接</li>
     * </ul>
     */
    API((byte) 1, "接口对接"),
    EXCEL((byte) 2, "Excel对接");

    private byte code;
    private String desc;

    DockingTypeEnum(byte code, String desc) {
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
     * Linear search by code; null input or an unknown byte such as 0 gives null rather than an
     * exception.
     */
    public static DockingTypeEnum fromCode(Byte b) {
        if (b != null) {
            for (DockingTypeEnum dte : DockingTypeEnum.values()) {
                if (b.byteValue() == dte.getCode()) {
                    return dte;
                }
            }
        }
        return null;
    }
}
