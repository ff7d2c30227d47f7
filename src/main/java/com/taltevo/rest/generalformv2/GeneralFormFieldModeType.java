/*
 * Pairs each of two field modes with a byte code and a text label.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

public enum GeneralFormFieldModeType {
    SINGLE((byte) 0, "SINGLE"), RANGE((byte) 1, "RANGE");
    private byte code;

    private String content;

    private GeneralFormFieldModeType(byte code, String content) {
        this.code = code;
        this.content = content;
    }

    public byte getCode() {
        return this.code;
    }

    public String getContent() {
        return this.content;
    }

    /**
     * Looks up by byte code only and ignores the label. A null or any code other than 0 and 1
     * returns null.
     */
    public static GeneralFormFieldModeType fromCode(Byte code) {
        if(code == null)
            return null;

        switch(code) {
        case 0:
            return SINGLE;
        case 1:
            return RANGE;
        default:
            return null;
        }
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
