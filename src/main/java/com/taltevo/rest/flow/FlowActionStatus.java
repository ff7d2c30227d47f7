/*
 * Maps the three flow action states to byte codes 0, 1 and 2 and maps a stored code back to its
 * constant.
 */
package com.taltevo.rest.flow;

/**
 * flow action状态
 *
 */
public enum FlowActionStatus {

    INVALID((byte)0), DISABLED((byte)1), ENABLED((byte)2);
    
    private byte code;
    
    public byte getCode() {
        return this.code;
    }
    
    private FlowActionStatus(byte code) {
        this.code = code;
    }
    
    /**
     * A null code, or any code outside 0 to 2 such as 3, returns null instead of throwing, so
     * every caller has to check the result for null.
     */
    public static FlowActionStatus fromCode(Byte code) {
        if(code == null)
            return null;
        
        switch(code) {
        case 0:
            return FlowActionStatus.INVALID;
        case 1:
            return FlowActionStatus.DISABLED;
        case 2:
            return FlowActionStatus.ENABLED;
        default:
            return null;
        }
    }
}
