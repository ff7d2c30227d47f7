/*
 * Gives three line states byte codes 0, 1 and 2, and fromCode maps a stored code back to its
 * state.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

public enum PatrolLineStatus {
    DELETE((byte) 0), OPEN((byte) 1), CLOSE((byte) 2);

    private byte code;

    private PatrolLineStatus(byte code) {
        this.code = code;
    }

    public void setCode(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }

    /**
     * Does a linear scan over values(), and a null code or one outside 0 to 2, for example 3,
     * yields null.
     */
    public static PatrolLineStatus fromCode(Byte code) {
        if (code != null) {
            for (PatrolLineStatus val : PatrolLineStatus.values()) {
                if (val.code == code.byteValue()) {
                    return val;
                }
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
