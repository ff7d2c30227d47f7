/*
 * Maps a byte code to a half-day or all-day flag and back.
 */
package com.taltevo.rest.activity;

//半天和全天
public enum ActivityAllDayStatus {
    HALF_DAY((byte)0),ALL_DAY((byte)1);

    private byte code;
    private ActivityAllDayStatus(byte code){
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Scans both constants; any code other than 0 or 1 yields null rather than a default.
     */
    public static ActivityAllDayStatus fromCode(byte code){
        for(ActivityAllDayStatus p:values()){
            if(p.code == code){
                return p;
            }
        }
        return null;
    }
}
