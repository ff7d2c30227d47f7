package com.taltevo.android.vendor.module.aclink.main.common;

/**
 * Which kind of QR keys a QR screen shows: the Zuolin door codes or the Lingling elevator codes.
 */
public enum AclinkQrDisplayType {
    QR_DISPLAY_ZUOLIN((byte) 0),
    QR_DISPLAY_LINGLING((byte) 1);

    private final byte code;

    AclinkQrDisplayType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    public static AclinkQrDisplayType fromCode(Byte code) {
        if (code != null) {
            for (AclinkQrDisplayType t : values()) {
                if (t.code == code) {
                    return t;
                }
            }
        }
        return null;
    }
}
