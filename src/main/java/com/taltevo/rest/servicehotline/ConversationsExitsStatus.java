/*
 * Maps the byte codes 0 and 1 to the EXIST and NOT_EXIST constants and back.
 */
package com.taltevo.rest.servicehotline;

public enum ConversationsExitsStatus {
    
    EXIST((byte)0), NOT_EXIST((byte)1);
    
    private byte code;
    
    private ConversationsExitsStatus(byte code) {
        this.code = code;
    }
    
    public byte getCode() {
        return this.code;
    }
    
    public static ConversationsExitsStatus fromCode(byte code){
        for(ConversationsExitsStatus status : ConversationsExitsStatus.values()){
            if(status.getCode() == code)
                return status;
        }
        // Any code other than 0 or 1 yields null, so callers must check the result before using
        // it.
        return null;
    }

}
