/*
 * Maps two bill settlement states to one-byte codes and back, with toString rendering each
 * constant through the shared JSON helper.
 */
package com.taltevo.rest.asset.bill;

import com.taltevo.util.StringHelper;

@Deprecated
public enum BIllStatusType {
    UNFINISHED((byte)0),PAIDOFF((byte)1);
    private byte code;
    BIllStatusType(byte code){
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
    public static BIllStatusType fromCode(Byte code){
        // The null check must come first, since code.byteValue() would throw on null; an unmatched
        // code also returns null.
        if(null != code){
            for (BIllStatusType bIllStatusType : BIllStatusType.values()) {
                if(bIllStatusType.getCode() == code.byteValue()){
                    return bIllStatusType;
                }
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
