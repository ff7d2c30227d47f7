/*
 * Lists four date selection limits, each with a boxed byte code from 0 to 3.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

public enum GeneralFormDateSelectType {
    NOT_LIMITED((byte) 0),
    ONLY_FUTURE((byte) 1),
    ONLY_HISTORY((byte) 2),
    RANGE((byte) 3);

    private Byte code;

    GeneralFormDateSelectType(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Compares with equals on the stored code, so a null argument matches nothing. A null or
     * unknown code such as 7 falls back to NOT_LIMITED instead of null.
     */
    public static GeneralFormDateSelectType fromCode(Byte code) {
        for (GeneralFormDateSelectType dateType : GeneralFormDateSelectType.values()) {
            if (dateType.getCode().equals(code)) {
                return dateType;
            }
        }
        return NOT_LIMITED;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
