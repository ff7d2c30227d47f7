package com.taltevo.rest.rentalv2.admin;

public enum PayMode {
    ONLINE_PAY((byte) 0),
    OFFLINE_PAY((byte) 1),
    APPROVE_ONLINE_PAY((byte) 2);

    private Byte code;

    PayMode(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Codes are 0 to 2. Null or any other byte gives null rather than a default mode.
     */
    public static PayMode fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (PayMode value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
