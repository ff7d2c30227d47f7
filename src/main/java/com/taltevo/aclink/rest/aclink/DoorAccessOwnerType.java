package com.taltevo.aclink.rest.aclink;

public enum DoorAccessOwnerType {
    COMMUNITY((byte) 0),
    ENTERPRISE((byte) 1);

    private byte code;

    private DoorAccessOwnerType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }

    /**
     * This compares by byte value. Null, or any code other than 0 or 1, returns null.
     */
    public static DoorAccessOwnerType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (DoorAccessOwnerType t : DoorAccessOwnerType.values()) {
            if (t.code == code.byteValue()) {
                return t;
            }
        }
        return null;
    }
}
