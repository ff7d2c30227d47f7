/*
 * Lists twelve flow lifecycle states with byte codes 0 to 11 and finds a constant from its code by
 * scanning values().
 */
package com.taltevo.rest.flow;

public enum FlowStatusType {

    INVALID((byte)0), VALID((byte)1), CONFIG((byte)2), SNAPSHOT((byte)3), RUNNING((byte)4), STOP((byte)5), PUBLISHING((byte)6)
    , UPGRADING((byte)7), 
    PUBLISH_FAILED((byte)8) ,  
    UPGRADE_FAILED((byte)9),
    LOADING((byte)10), 
    RENEW_FAILED((byte)11)
    ;
    private byte code;
    
    public byte getCode() {
        return this.code;
    }
    
    private FlowStatusType(byte code) {
        this.code = code;
    }
    
    public static FlowStatusType fromCode(Byte code) {
       if(code == null)
           return null;
       for(FlowStatusType type : FlowStatusType.values()) {
           // This compares primitive byte values. A code with no constant, such as 12, falls
           // through to null, as a null code does above.
           if(type.getCode() == code.byteValue()) {
               return type;
           }
       }
       return null;
    }
    
}
