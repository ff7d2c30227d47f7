/*
 * Maps five flow node states to byte codes 0 to 4 and converts a code back to its constant.
 */
package com.taltevo.rest.flow;

/**
 * 节点状态
 *
 */
public enum FlowNodeStatus {

    /**
     * The codes follow declaration order, but fromCode matches literal values, so a new constant
     * also needs its own case below.
     */
    INVALID((byte)0), HIDDEN((byte)1), VISIBLE((byte)2), CONFIG((byte)3), CONFIG_FAILED((byte)4);
    
    private byte code;
    
    public byte getCode() {
        return this.code;
    }
    
    private FlowNodeStatus(byte code) {
        this.code = code;
    }
    
    /**
     * Codes 0 to 4 are matched here; any other value, as well as null, returns null.
     */
    public static FlowNodeStatus fromCode(Byte code) {
        if(code == null)
            return null;
        
        // Switching on the Byte unboxes it, so the null check above must stay first or a null code
        // throws NullPointerException here.
        switch(code) {
            case 0:
                return FlowNodeStatus.INVALID;
            case 1:
                return FlowNodeStatus.HIDDEN;
            case 2:
                return FlowNodeStatus.VISIBLE;
            case 3:
                return FlowNodeStatus.CONFIG;
            case 4:
                return FlowNodeStatus.CONFIG_FAILED;
            default:
                return null;
        }
    }
}
