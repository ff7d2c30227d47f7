/*
 * Maps the three flow button states to byte codes 0 to 2 and converts a stored code back to its
 * constant.
 */
package com.taltevo.rest.flow;

public enum FlowButtonStatus {
    // enable/disable
    INVALID((byte)0), DISABLED((byte)1), ENABLED((byte)2);
    
    private byte code;
    
    public byte getCode() {
        return this.code;
    }
    
    private FlowButtonStatus(byte code) {
        this.code = code;
    }
    
    /**
     * The null check comes before the switch because unboxing a null Byte would throw, and unknown
     * codes also return null.
     */
    public static FlowButtonStatus fromCode(Byte code) {
        if(code == null)
            return null;
        
        switch(code) {
        case 0:
            return FlowButtonStatus.INVALID;
        case 1:
            return FlowButtonStatus.DISABLED;
        case 2:
            return FlowButtonStatus.ENABLED;
        default:
            return null;
        }
    }
}
