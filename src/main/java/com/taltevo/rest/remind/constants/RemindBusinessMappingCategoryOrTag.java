/*
 * Links each source name to a byte code, 0 for REMIND and -1 to -3 for the others; the names are
 * the same strings as the type values of RemindSourceType.
 */
package com.taltevo.rest.remind.constants;

public enum RemindBusinessMappingCategoryOrTag {
    REMIND("REMIND", (byte)0),
    MEETING("MEETING", (byte)-1),
    VISITORSYS("VISITORSYS", (byte)-2),
    OPPORTUNITY("OPPORTUNITY", (byte)-3 )
    ;

    private byte code;
    private String desc;
    RemindBusinessMappingCategoryOrTag(String desc, byte code) {
        this.code = code;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public byte getCode() {
        return code;
    }

    /**
     * This looks up by name, not by byte: fromCode("MEETING") gives MEETING with code -1, while
     * null or an unknown name falls back to REMIND instead of null.
     */
    public static RemindBusinessMappingCategoryOrTag fromCode(String desc) {
        for (RemindBusinessMappingCategoryOrTag status : RemindBusinessMappingCategoryOrTag.values()) {
            if (status.getDesc().equals(desc)) {
                return status;
            }
        }
        return REMIND;
    }
}
