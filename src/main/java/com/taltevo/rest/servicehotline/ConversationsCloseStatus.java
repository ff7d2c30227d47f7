/*
 * Maps the byte codes 0 and 1 to two close-status constants and back.
 */
package com.taltevo.rest.servicehotline;

public enum ConversationsCloseStatus {
    
    CUSTOMER_SERVICE_CLOSE((byte)0), AUTO_CLOSE((byte)1);
    
    private byte code;
    
    private ConversationsCloseStatus(byte code) {
        this.code = code;
    }
    
    public byte getCode() {
        return this.code;
    }
    
    public static ConversationsCloseStatus fromCode(byte code){
        for(ConversationsCloseStatus status : ConversationsCloseStatus.values()){
            if(status.getCode() == code)
                return status;
        }
        // Any code other than 0 or 1 yields null, so callers must check the result before calling
        // getCode on it.
        return null;
    }

}
