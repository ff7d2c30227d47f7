package com.taltevo.aclink.rest.aclink;

public enum DoorAccessType {
    ZLACLINK_UNION((byte) 1),
    ZUOLIN_V3((byte) 2),
    WEIGEN((byte) 3),
    ZLACLINK_WIFI((byte) 4),
    ZLACLINK_NOWIFI((byte) 5),
    ACLINK_ZL_GROUP((byte) 6),
    WEIGEN_UNION((byte) 7),
    MOREDIAN((byte) 8);

    private byte code;

    private DoorAccessType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }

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
