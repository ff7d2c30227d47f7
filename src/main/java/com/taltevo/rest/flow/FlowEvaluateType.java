/*
 * Codes 0 to 2 for the evaluation modes, with a lookup from a code back to its constant.
 */
package com.taltevo.rest.flow;

public enum FlowEvaluateType {
    NOT_ALLOW((byte)0), AFTER_END((byte)1), AFTER_START((byte)2);
    private byte code;
    
    private FlowEvaluateType(byte code) {
        this.code = code;
    }
    
    public byte getCode() {
        return this.code;
    }
    
    public static FlowEvaluateType fromCode(Byte code) {
        if(code != null) {
            for(FlowEvaluateType t : FlowEvaluateType.values()) {
                // The Byte is unboxed for ==, so values are compared rather than references, and a
                // null or unmatched code returns null.
                if(t.getCode() == code) {
                    return t;
                }
            }
        }
        return null;
    }

}
