/*
 * Two-state flag, not executed (0) or executed (1), with a lookup from a nullable Byte.
 */
package com.taltevo.rest.address;

/**
 *<ul>
 * <li>NOT_EXCUTED: 未执行</li>
 * <li>EXCUTED: 执行</li>
 *</ul>
 * */
public enum ArrangementOperationFlag {

    NOT_EXCUTED((byte) 0),
    EXCUTED((byte) 1);


    ArrangementOperationFlag(byte code){
        this.code = code;
    }

    private byte code;

    public byte getCode() {
        return code;
    }

    public static ArrangementOperationFlag fromCode(Byte code){
        if (code == null) {
            return null;
        }
        // The switch unboxes the Byte, so the null check above is needed: switching on a null Byte
        // throws NullPointerException. Codes other than 0 and 1 fall through to null.
        switch(code) {
            case 0:
                return NOT_EXCUTED;
            case 1:
                return EXCUTED;
        }
        return null;
    }
}
