/*
 * Pairs each time-period filter byte code with a label loaded from Android string resources, and
 * maps codes to constants and labels back to codes. Every label is fetched once, at enum
 * initialization, through TaltevoApp.getApplication(). The application must be available by then,
 * and labels do not follow later language changes.
 */
package com.taltevo.aclink.rest.aclink.monitor;

import com.taltevo.aclink.rest.aclink.AclinkPeriodType;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.module.aclink.R;

public enum  PeriodType {
    /**
     * ALL takes the fixed code -1 and the shared R.string.all label. The other three reuse
     * AclinkPeriodType codes. Because values() is scanned in declaration order, ALL shadows any of
     * them that also used -1.
     */
    ALL((byte) -1, TaltevoApp.getApplication().getString(R.string.all)),
    RECENT_7_DAYS(AclinkPeriodType.RECENT_7_DAYS.getCode(), TaltevoApp.getApplication().getString(R.string.aclink_recent_7_days)),
    RECENT_30_DAYS(AclinkPeriodType.RECENT_30_DAYS.getCode(), TaltevoApp.getApplication().getString(R.string.aclink_recent_30_days)),
    BEFORE_30_DAYS(AclinkPeriodType.BEFORE_30_DAYS.getCode(), TaltevoApp.getApplication().getString(R.string.aclink_before_30_days));

    private byte code;
    private String description;

    PeriodType(byte code, String description){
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
     * Linear scan over the four constants. For example fromCode((byte) -1) gives ALL, and an
     * unknown code gives null.
     */
    public static PeriodType fromCode(byte code) {
        for (PeriodType periodType : PeriodType.values()) {
            if (periodType.getCode() == code) {
                return periodType;
            }
        }
        return null;
    }

    /**
     * The label must equal a loaded description exactly to return its code. Unmatched text, or
     * input that Utils.isNullString rejects, yields null, which is why the return type is the
     * boxed Byte.
     */
    public static Byte fromDescription(String description) {
        if (!Utils.isNullString(description)) {
            for (PeriodType periodType : PeriodType.values()) {
                if (periodType.getDescription().equals(description)) {
                    return periodType.getCode();
                }
            }
        }
        return null;
    }
}
