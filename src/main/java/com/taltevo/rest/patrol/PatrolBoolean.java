/*
 * Encodes a boolean as byte code 0 or 1 and converts a code back through fromCode.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

public enum PatrolBoolean {
    FALSE((byte)0), TRUE((byte)1);

    private byte code;

    private PatrolBoolean(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    public void setCode(byte code) {
        this.code = code;
    }

    /**
     * Returns null, not FALSE, for a null value or an unknown code such as 2, so callers must
     * check the result before use.
     */
    public static PatrolBoolean fromCode(Byte value){
        if (value != null){
            for (PatrolBoolean pb : PatrolBoolean.values()){
                if (pb.getCode() == value.byteValue()){
                    return pb;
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
