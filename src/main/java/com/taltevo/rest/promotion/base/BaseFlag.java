/*
 * Two-valued flag stored as a byte, 0 for NO and 1 for YES, with helpers that turn a nullable Byte
 * column value into the constant or into a yes/no test.
 */
package com.taltevo.rest.promotion.base;

public enum BaseFlag {
    NO((byte) 0,"否"), YES((byte)1,"是");
    private byte code;
    private String msg;

    BaseFlag(byte code, String msg) {
        this.code=code;
        this.msg=msg;
    }
    /**
     * Switches on the unboxed value, so any code other than 0 or 1 falls through to null, just as
     * a null input does.
     */
    public static BaseFlag fromCode(Byte code){
        if(null==code){
            return null;
        }
        switch (code){
            case 0: return NO;
            case 1: return YES;
        }

        return null;
    }
    /**
     * Null gives false here rather than throwing; isYes(2) and isNo(2) are both false, so "not
     * yes" does not mean "no".
     */
    public static boolean isYes(Byte flag){
        return flag !=null && flag == YES.getCode();
    }
    public static boolean isNo(Byte flag){
        return flag !=null && flag == NO.getCode();
    }
    public byte getCode() {
        return code;
    }

    public void setCode(byte code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
