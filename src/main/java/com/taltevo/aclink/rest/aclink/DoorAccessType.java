package com.taltevo.aclink.rest.aclink;

public enum DoorAccessType {
    ZLACLINK_UNION((byte) 1, "Zuolin union"),
    ZUOLIN_V3((byte) 2, "Zuolin V3"),
    WEIGEN((byte) 3, "Weigen"),
    ZLACLINK_WIFI((byte) 4, "Zuolin Wi-Fi"),
    ZLACLINK_NOWIFI((byte) 5, "Zuolin without Wi-Fi"),
    ACLINK_ZL_GROUP((byte) 6, "Zuolin group"),
    WEIGEN_UNION((byte) 7, "Weigen union"),
    MOREDIAN((byte) 8, "Moredian");

    private byte code;
    /** The type's name as a device's details show it. */
    private String displayName;

    private DoorAccessType(byte code, String displayName) {
        this.code = code;
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public byte getCode() {
        return this.code;
    }

    /**
     * Codes run from 1 to 8 and there is no 0. Null, 0, or anything outside that range returns
     * null.
     */
    public static DoorAccessType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (DoorAccessType t : DoorAccessType.values()) {
            if (t.code == code.byteValue()) {
                return t;
            }
        }
        return null;
    }
}
