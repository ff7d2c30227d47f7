package com.taltevo.rest.filemanagement;

public enum FileContentType {
    /**
     * FILE is 0, so a zero code is meaningful. fromCode returns null only for null or a code
     * outside 0 and 1.
     */
    FILE((byte) 0), FOLDER((byte) 1);

    private byte code;

    FileContentType(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static FileContentType fromCode(Byte code) {
        if (code != null) {
            for (FileContentType c : values()) {
                if (c.code == code.byteValue()) {
                    return c;
                }
            }
        }
        return null;
    }
}
