/*
 * Maps a late-fee payment status to a byte code of 0, 1 or 2. fromCode compares codes with equals
 * and returns null for null or any other byte.
 */
package com.taltevo.rest.asset.latefee;

public enum LateFeeStatus {
    UN_PAID((byte)0), //未缴费
    PAID_OFF((byte)1), //已缴清
    EXEMPTION((byte)2); //已减免

    private Byte code;

    public static LateFeeStatus fromCode(Byte code){
        for(LateFeeStatus x:LateFeeStatus.values()){
            if(x.code.equals(code)){
                return x;
            }
        }

        return null;
    }

    LateFeeStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
