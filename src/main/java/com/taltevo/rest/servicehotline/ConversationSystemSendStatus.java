/*
 * Maps the byte codes 0 and 1 to two send-status constants and back.
 */
package com.taltevo.rest.servicehotline;

public enum ConversationSystemSendStatus {
    
    PEOPLE_SEND((byte)0), SYSTEM_SEND((byte)1);
    
    private byte code;
    
    private ConversationSystemSendStatus(byte code) {
        this.code = code;
    }
    
    public byte getCode() {
        return this.code;
    }
    
    public static ConversationSystemSendStatus fromCode(byte code){
        for(ConversationSystemSendStatus status : ConversationSystemSendStatus.values()){
            if(status.getCode() == code)
                return status;
        }
        // Unmatched codes fall back to PEOPLE_SEND instead of null, so fromCode((byte)5) returns
        // PEOPLE_SEND and callers never need a null check.
        return PEOPLE_SEND;
    }
    
}
