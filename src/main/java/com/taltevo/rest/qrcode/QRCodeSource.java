package com.taltevo.rest.qrcode;

public enum QRCodeSource {
    INDEX((byte) 0),
    FLOW((byte) 1);

    private Byte code;

    QRCodeSource(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Returns null for a null code or for any code other than 0 and 1.
     */
    public static QRCodeSource fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (QRCodeSource value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
