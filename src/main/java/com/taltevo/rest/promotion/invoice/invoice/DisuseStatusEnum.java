/*
 * Maps byte code 0 to the not-voided state and code 1 to the voided state, each with a display
 * message; fromKey turns a stored code back into its constant.
 */
package com.taltevo.rest.promotion.invoice.invoice;

public enum DisuseStatusEnum {

    VALID((byte)0,"未作废"),
    DISUSE((byte)1,"已作废");
    private Byte key;
    private String message;

    DisuseStatusEnum(Byte key,String message){
        this.key = key;
        this.message = message;
    }

    public Byte getKey() {
        return key;
    }

    /**
     * Enum constants are shared singletons, so a change here alters the key that every later
     * fromKey call matches against.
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
     * Compares by int value rather than Byte identity. For example, (byte)1 returns DISUSE, while
     * null or an unknown code such as 5 returns null.
     */
    public static DisuseStatusEnum fromKey(Byte key){
        if( key == null ){
            return null;
        }
        for(DisuseStatusEnum dse : values()){
            if(dse.getKey().intValue() == key.intValue()){
                return dse;
            }
        }
        return null;
    }

}
