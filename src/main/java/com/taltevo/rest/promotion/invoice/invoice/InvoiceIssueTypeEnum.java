/*
 * Distinguishes blue invoices (code 1) from red ones (code 2), each with a message, and fromKey
 * turns a stored code back into its constant.
 */
package com.taltevo.rest.promotion.invoice.invoice;

public enum InvoiceIssueTypeEnum {

    BLUE((byte)1,"蓝票"),
    RED((byte)2,"红票");

    private Byte key;
    private String message;

    InvoiceIssueTypeEnum(Byte key,String message){
        this.key = key;
        this.message = message;
    }

    public Byte getKey() {
        return key;
    }

    /**
     * Changing this key changes it for every user of the constant, since enum constants are
     * singletons.
     */
    public void setKey(Byte key) {
        this.key = key;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    /**
     * Gives null for a null key or any code other than 1 and 2, so callers must check the result
     * before use; for example, (byte)2 gives RED.
     */
    public static InvoiceIssueTypeEnum fromKey(Byte key){
        if( key == null ){
            return null;
        }
        for(InvoiceIssueTypeEnum iite : values()){
            if(iite.getKey().intValue() == key.intValue()){
                return iite;
            }
        }
        return null;
    }
}
