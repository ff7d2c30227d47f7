/*
 * Module kinds organization, park and manager, coded 0 to 2 and mapped back from a nullable Byte.
 */
package com.taltevo.rest.module;

public enum ServiceModuleType {
    ORGANIZATION((byte)0), PARK((byte)1), MANAGER((byte)2);
    
    private byte code;  
    
    private ServiceModuleType(byte code) {
        this.code = code;
    }
    
    public byte getCode() {
        return this.code;
    }
    
    public static ServiceModuleType fromCode(Byte code) {
        // Checking for null first keeps the switch from unboxing a null Byte, which would throw;
        // unknown codes such as 3 give null.
        if(code == null){
            return null;
        }
        
        switch(code) {
            case 0:
                return ORGANIZATION;
            case 1:
                return PARK;
            case 2:
                return MANAGER;
            default:    
                return null;
        }
    }
}
