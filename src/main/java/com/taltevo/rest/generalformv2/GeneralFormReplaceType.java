/*
 * Enumerates three form replacement modes, each tied to a byte code from 1 to 3 that fromCode maps
 * back to its constant.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

public enum GeneralFormReplaceType {
    NO_ASK_AND_NO_REPLACE ((byte) 1),
    ASK_USER_REPLACE_GENERAL_FORM ((byte) 2),
    REPLACE_GENERAL_FORM_DIRECTLY ((byte) 3)
    ;

    private byte code;

    GeneralFormReplaceType(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Scans the constants in declaration order, and the boxed getCode result unboxes for the ==
     * test. Any code outside 1 to 3 yields null, so callers must check for null.
     */
    public static GeneralFormReplaceType fromCode(byte code){
        for(GeneralFormReplaceType type:GeneralFormReplaceType.values()){
            if(type.getCode() == code){
                return type;
            }
        }

        return null;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
