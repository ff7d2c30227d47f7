/*
 * Maps the three flow script states to byte codes 0 to 2 and converts a stored code back to its
 * constant.
 */
package com.taltevo.rest.flow;

public enum FlowScriptStatus {
    // enable/disable
    INVALID((byte)0), DISABLED((byte)1), ENABLED((byte)2);
    
    private byte code;
    
    public byte getCode() {
        return this.code;
    }
    
    private FlowScriptStatus(byte code) {
        this.code = code;
    }
    
    /**
     * Null and unknown codes both give null, so a caller cannot tell a missing code from one that
     * is out of range.
     */
    public static FlowScriptStatus fromCode(Byte code) {
        if(code == null)
            return null;
        
        switch(code) {
        case 0:
            return FlowScriptStatus.INVALID;
        case 1:
            return FlowScriptStatus.DISABLED;
        case 2:
            return FlowScriptStatus.ENABLED;
        default:
            return null;
        }
    }
}
