/*
 * Two-state byte code for a region code entry, 0 for UNACTIVE and 1 for ACTIVE, with the same
 * lookup rules as RegionActiveStatus.
 */
package com.taltevo.rest.region;

public enum RegionCodeStatus {
    UNACTIVE((byte)0), ACTIVE((byte)1);

    private byte code;

    private RegionCodeStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Null is returned before the switch, which would otherwise throw when it unboxes the value;
     * any code besides 0 or 1 also gives null.
     */
    public static RegionCodeStatus fromCode(Byte code) {
        if(code == null)
            return null;

        switch(code) {
            case 0 : return UNACTIVE;
            case 1 : return ACTIVE;
            default : return null;
        }
    }
}
