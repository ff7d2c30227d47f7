package com.taltevo.aclink.rest.aclink;

/**
 * Codes start at 1, not 0, so an ordinal can never stand in for a code.
 */
public enum FaceSyncStatus {
    NOT_UPLOADED((byte) 1),
    UPLOAD_SUCCEED((byte) 2),
    AUDITING((byte) 3),
    AUDIT_FAILURE((byte) 4),
    AUDIT_FAILURE_RETAKE((byte) 5),
    TIMEOUT((byte) 6),
    NOT_AUTH((byte) 7),
    DELETING((byte) 8),
    DELETE_FAIL((byte) 9),
    DELETE_SUCCESS((byte) 10);

    private byte code;

    private FaceSyncStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }

    /**
     * Null input and any code outside 1 to 10 both yield null.
     */
    public static FaceSyncStatus fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (FaceSyncStatus t : FaceSyncStatus.values()) {
            if (t.code == code.byteValue()) {
                return t;
            }
        }
        return null;
    }
}
