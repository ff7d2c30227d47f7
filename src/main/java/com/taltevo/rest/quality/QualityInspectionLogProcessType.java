/*
 * Enumerates the kind of change a quality inspection log entry records, as byte codes 0 to 3, and
 * fromStatus maps a stored byte back to its constant.
 */
package com.taltevo.rest.quality;

import com.taltevo.util.StringHelper;

public enum QualityInspectionLogProcessType {
    //'0:初始, 1:插入;2:更新;3:删除'
    NONE((byte) 0),
    INSERT((byte) 1),
    UPDATE((byte) 2),
    DELETE((byte) 3);

    private Byte code;

    QualityInspectionLogProcessType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return this.code;
    }

    /**
     * Byte.equals compares values and is false for null, so a null or unknown status such as 4
     * returns null, while 2 gives UPDATE.
     */
    public static QualityInspectionLogProcessType fromStatus(Byte status) {
        for (QualityInspectionLogProcessType v : QualityInspectionLogProcessType.values()) {
            if (v.getCode().equals(status)) {
                return v;
            }
        }
        return null;
    }

    /**
     * Printing is handed to StringHelper.toJsonString instead of the plain enum name.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
