/*
 * Maps the byte codes 0 and 1 to the COMMUNITY and FAMILY constants and back.
 */
package com.taltevo.rest.servicehotline;

public enum ConversationsType {
    
    COMMUNITY((byte)0), FAMILY((byte)1);
    
    private byte code;
    
    private ConversationsType(byte code){
        this.code = code;
    }
    
    public byte getCode(){
        return this.code;
    }
    
    public static ConversationsType fromCode(byte code){
        for(ConversationsType status : ConversationsType.values()){
            if(status.getCode() == code)
                return status;
        }
        // Any other code, such as 2, yields null rather than a default type, so callers must
        // check.
        return null;
    }

}
