/*
 * Defines the lifecycle states of a stored form value, coded 0 for invalid, 1 for valid and 2 for
 * draft, and fromCode turns a stored byte back into a state.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

public enum  GeneralFormValueStatus {
    INVALID((byte)0),
    VALID((byte)1),
    DRAFT((byte) 2)
    ;

    private byte code;

    GeneralFormValueStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Returns null for any byte other than 0, 1 or 2, for example a code of 3.
     */
    public static GeneralFormValueStatus fromCode(byte code){
        for(GeneralFormValueStatus status:GeneralFormValueStatus.values()){
            if(status.getCode() == code){
                return status;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
