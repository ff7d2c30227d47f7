/*
 * Enable or disable state stored as a primitive byte, with 1 for ENABLE and 0 for DISABLE.
 */
package com.taltevo.rest.yellowPage.standard;

public enum SelfDefinedState {
    ENABLE((byte)1), DISABLE((byte)0);

    private byte code;

    public byte getCode() {
        return code;
    }

    private SelfDefinedState(byte code) {
        this.code = code;
    }

    /**
     * The switch unboxes code, so the null check has to come first; any byte other than 0 or 1
     * also returns null.
     */
    public static SelfDefinedState fromCode(Byte code) {
        if (code == null) {
            return null;
        }

        switch (code) {
            case 0:
                return DISABLE;
            case 1:
                return ENABLE;
            default:
                return null;
        }
    }
}
