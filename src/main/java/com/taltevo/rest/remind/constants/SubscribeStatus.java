/*
 * Maps a subscription state to a one-byte code and back; fromCode returns null for a null or
 * unknown code.
 */
package com.taltevo.rest.remind.constants;

public enum  SubscribeStatus {
    UN_SUBSCRIBE((byte)0),SUBSCRIBE((byte)1);

    private byte code;
    private SubscribeStatus(Byte code){this.code=code;}

    public byte getCode() {
        return code;
    }

    /**
     * The Byte is unboxed before comparison, so fromCode((byte)1) gives SUBSCRIBE and
     * fromCode((byte)5) gives null.
     */
    public static SubscribeStatus fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (SubscribeStatus status : SubscribeStatus.values()) {
            if (status.code == code) {
                return status;
            }
        }
        return null;
    }
}
