/*
 * Byte-coded validity flag for files, with INVALID as 0 and VALID as 1.
 */
package com.taltevo.rest.helpcenter.constants;

public enum FileStatus {
    INVALID((byte) 0), VALID((byte) 1);

    private byte code;

    private FileStatus(Byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * The comparison s.code == status unboxes status, so the null check must come first. Unmatched
     * codes return null.
     */
    public static FileStatus fromCode(Byte status) {
        if (status == null) {
            return null;
        }
        for (FileStatus s : FileStatus.values()) {
            if (s.code == status) {
                return s;
            }
        }
        return null;
    }
}
