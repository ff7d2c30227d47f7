/*
 * Lists three rounding directions with byte codes 1 to 3 (round half, round up, truncate) and maps
 * a stored status code back to its constant.
 */
package com.taltevo.rest.contract.chargingscheme;

import com.taltevo.util.StringHelper;

public enum precisionType {
    Rounding((byte) 1, "四舍五入"),
    UP_PLUS((byte) 2,"进一"),
    DOWN_TAIL((byte) 3, "去尾");

    private byte code;
    private String description;

    precisionType(byte code, String description){
        this.code =code;
        this.description =description;
    }
    public byte getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns the first constant whose code equals the status; a null status or any code outside 1
     * to 3 yields null, which callers must handle.
     */
    public static precisionType fromStatus(Byte status) {
        if(status != null) {
            for(precisionType f : precisionType.values()){
                // Unboxes the status before comparing, which avoids comparing Byte references.
                if(f.getCode() == status.byteValue()) {
                    return f;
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
