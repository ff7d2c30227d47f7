/*
 * Maps the byte codes 0 to 3 to four evaluation levels and back.
 */
package com.taltevo.rest.servicehotline;

public enum EvaluationStatus {
    
    NO((byte)0), SATISFACTION((byte)1), GENERAL((byte)2), NOT_SATISFACTION((byte)3);

    private byte code;
    
    private EvaluationStatus(byte code) {
        this.code = code;
    }
    
    public byte getCode() {
        return this.code;
    }
    
    public static EvaluationStatus fromCode(byte code){
        for(EvaluationStatus status : EvaluationStatus.values()){
            if(status.getCode() == code)
                return status;
        }
        // Codes outside 0 to 3, such as 4 or -1, fall through the loop and return null.
        return null;
    }
    
}
