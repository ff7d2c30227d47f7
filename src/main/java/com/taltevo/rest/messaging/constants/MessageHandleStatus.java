/*
 * Enumerates four message handling states. Each carries a boxed byte code numbered one through
 * four in declaration order.
 */
package com.taltevo.rest.messaging.constants;

public enum MessageHandleStatus {
    START((byte)1),SENDING((byte)2),FINISHED((byte)3),FAIL((byte)4);
    
    private Byte code;

    private MessageHandleStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
