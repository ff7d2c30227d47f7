/*
 * Names four goods issuing states, keyed by the byte codes 2, 1, 0 and 4, each with a message;
 * fromKey resolves a stored code to its constant.
 */
package com.taltevo.rest.promotion.invoice.invoice;

public enum GoodsVatStatusEnum {

    ISSUED((byte)2,"已开票"),
    ISSUING((byte)1,"开票中"),
    UNISSUED((byte)0,"待开票"),
    INVALID((byte)4,"不能开票");

    private Byte key;
    private String message;

    GoodsVatStatusEnum(Byte key,String message){
        this.key = key;
        this.message = message;
    }

    public Byte getKey() {
        return key;
    }

    /**
     * This mutates the shared constant, so every caller of fromKey sees the new key from then on.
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
     * Loops in declaration order, which does not matter while the keys are distinct. A null key
     * breaks on the first pass, and an unknown code such as 3 falls through; both leave null as
     * the result.
     */
    public static GoodsVatStatusEnum fromKey(Byte key){
        GoodsVatStatusEnum goodsVatStatusEnum = null;
        for( GoodsVatStatusEnum iite : values() ){
            if(key == null){
                break;
            }
            if(iite.getKey().intValue() == key.intValue()){
                goodsVatStatusEnum = iite;
                break;
            }
        }
        return goodsVatStatusEnum;
    }
}
