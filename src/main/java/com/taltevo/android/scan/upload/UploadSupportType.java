package com.taltevo.android.scan.upload;

/**
 * Where files for an upload may come from: the phone, a PC (by scanning its QR code) or both.
 */
public enum UploadSupportType {
    ALL_TYPE(0),
    PHONE_TYPE(1),
    PC_TYPE(2);

    private int type;

    UploadSupportType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /** ALL_TYPE for a null or unknown type. */
    public static UploadSupportType fromType(Integer type) {
        if (type != null) {
            for (UploadSupportType value : values()) {
                if (value.type == type) {
                    return value;
                }
            }
        }
        return ALL_TYPE;
    }
}
