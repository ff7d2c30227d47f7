package com.taltevo.aclink.rest.aclink;

/**
 * Codes run 1 to 8 and must stay unique. fromCode returns the first constant whose code matches.
 */
public enum AclinkLogEventType {
    PHONE_BLE_OPEN((byte) 1),
    PHONE_QR_OPEN((byte) 2),
    PHONE_REMOTE_OPEN((byte) 3),
    FACE_OPEN((byte) 4),
    CODE_OPEN((byte) 5),
    BUTTON_OPEN((byte) 6),
    CARD_OPEN((byte) 7),
    NFC_OPEN((byte) 8);

    private byte code;

    private AclinkLogEventType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }

    /**
     * Null input gives null. An unmatched code such as 0 or 9 also gives null, never an exception.
     */
    public static AclinkLogEventType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (AclinkLogEventType t : AclinkLogEventType.values()) {
            if (t.code == code.byteValue()) {
                return t;
            }
        }
        return null;
    }
}
