/*
 * Maps connection-status filter codes to labels loaded from Android string resources at enum
 * initialization. Lookups go by code or by exact label text, and either returns null when nothing
 * matches.
 */
package com.taltevo.aclink.rest.aclink.monitor;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.module.aclink.R;

public enum StatusType {
    /**
     * All three codes are literals: ALL is -1, CONNECTED is 1, OFFLINE is 0. Each lookup compares
     * against exactly these values.
     */
    ALL((byte) -1, TaltevoApp.getApplication().getString(R.string.aclink_all)),
    CONNECTED((byte) 1, TaltevoApp.getApplication().getString(R.string.aclink_connected)),
    OFFLINE((byte) 0, TaltevoApp.getApplication().getString(R.string.aclink_offline));

    private byte code;
    private String description;

    StatusType(byte code, String description){
        this.code = code;
        this.description = description;
    }

    public byte getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * For example fromCode((byte) 0) returns OFFLINE, while fromCode((byte) 2) matches nothing and
     * returns null.
     */
    public static StatusType fromCode(byte code) {
        for (StatusType accessType : StatusType.values()) {
            if (accessType.getCode() == code) {
                return accessType;
            }
        }
        return null;
    }

    /**
     * Returns the boxed code of the constant whose loaded label equals the input, or null when
     * there is no match or Utils.isNullString rejects the input.
     */
    public static Byte fromDescription(String description) {
        if (!Utils.isNullString(description)) {
            for (StatusType aclinkType : StatusType.values()) {
                if (aclinkType.getDescription().equals(description)) {
                    return aclinkType.getCode();
                }
            }
        }
        return null;
    }
}
