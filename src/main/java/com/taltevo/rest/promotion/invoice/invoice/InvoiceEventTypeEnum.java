package com.taltevo.rest.promotion.invoice.invoice;

public enum InvoiceEventTypeEnum {

    /**
     * Key 4 means the invoice was voided, which differs from key 4 in GoodsVatStatusEnum; do not
     * mix the two key sets.
     */
    ISSUING((byte)1,"开票中"),
    ISSUED((byte)2,"开票成功"),
    FAILED((byte)3,"开票失败"),
    RECALLED((byte)4,"作废成功");

    private Byte key;
    private String message;

    InvoiceEventTypeEnum(Byte key,String message){
        this.key = key;
        this.message = message;
    }

    public Byte getKey() {
        return key;
    }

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
     * Returns null for a null key or any key outside 1 to 4.
     */
    public static InvoiceEventTypeEnum fromKey(Byte key){
        if( key == null ){
            return null;
        }
        for(InvoiceEventTypeEnum iete : values()){
            if(iete.getKey().intValue() == key.intValue()){
                return iete;
            }
        }
        return null;
    }
}
