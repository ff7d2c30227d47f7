/*
 * Module lifecycle states inactive, confirming and active, coded 0, 1 and 2, with a reverse lookup
 * that returns null for null or unknown codes.
 */
package com.taltevo.rest.module;

public enum ServiceModuleStatus {
    INACTIVE((byte)0), CONFIRMING((byte)1), ACTIVE((byte)2);
    
    private byte code;  
    
    private ServiceModuleStatus(byte code) {
        this.code = code;
    }
    
    public byte getCode() {
        return this.code;
    }
    
    public static ServiceModuleStatus fromCode(Byte code) {
        if(code == null){
            return null;
        }
        
        // Switches on the unboxed byte; for example, 1 returns CONFIRMING, while 5 falls to
        // default and returns null.
        switch(code) {
            case 0:
                return INACTIVE;
            case 1:
                return CONFIRMING;
            case 2:
                return ACTIVE;
            default:    
                return null;
        }
    }
}
