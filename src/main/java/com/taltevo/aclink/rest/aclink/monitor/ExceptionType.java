/*
 * Pairs each exception-type byte code with a label read from Android string resources, and
 * converts in both directions. Labels are resolved once, when the enum class initializes, through
 * TaltevoApp.getApplication(). So the application must exist before first use, and labels keep the
 * language they were loaded in.
 */
package com.taltevo.aclink.rest.aclink.monitor;

import com.taltevo.aclink.rest.aclink.AclinkExceptionType;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.module.aclink.R;

public enum ExceptionType {
    /**
     * ALL has the fixed code -1, while the other constants reuse AclinkExceptionType codes.
     * Lookups return the first match in declaration order, so ALL would win if one of those codes
     * were also -1.
     */
    ALL((byte) -1, TaltevoApp.getApplication().getString(R.string.aclink_exception_type_all)),
    STRANGER(AclinkExceptionType.STRANGER.getCode(), TaltevoApp.getApplication().getString(R.string.aclink_exception_type_stranger)),
    CROWD(AclinkExceptionType.CROWD.getCode(), TaltevoApp.getApplication().getString(R.string.aclink_exception_type_crowd));

    private byte code;
    private String description;

    ExceptionType(byte code, String description){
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
     * For example fromCode((byte) -1) returns ALL. A code matching no constant returns null.
     */
    public static ExceptionType fromCode(byte code) {
        for (ExceptionType periodType : ExceptionType.values()) {
            if (periodType.getCode() == code) {
                return periodType;
            }
        }
        return null;
    }

    /**
     * Returns a boxed Byte so that null can mean no match. Null is also returned when
     * Utils.isNullString rejects the input. Matching is exact against the loaded label, so text in
     * another language or with different spacing yields null.
     */
    public static Byte fromDescription(String description) {
        if (!Utils.isNullString(description)) {
            for (ExceptionType periodType : ExceptionType.values()) {
                if (periodType.getDescription().equals(description)) {
                    return periodType.getCode();
                }
            }
        }
        return null;
    }
}
