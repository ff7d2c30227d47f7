/*
 * Lists three check-item states, each with a byte code 0, 1 or 2 and a display label, and looks a
 * state up by either one.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

import org.apache.commons.lang.StringUtils;

public enum PatrolCheckItemStatus {
    DELETE((byte) 0, "废弃"),
    OPEN((byte) 1, "开启"),
    CLOSE((byte) 2, "关闭");

    private byte code;
    private String value;

    private PatrolCheckItemStatus(byte code, String value) {
        this.code = code;
        this.value = value;
    }

    public void setCode(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Does a linear scan, and a null input or a code outside 0 to 2 yields null.
     */
    public static PatrolCheckItemStatus fromCode(Byte code) {
        if (code != null) {
            for (PatrolCheckItemStatus v : PatrolCheckItemStatus.values()) {
                if (v.code == code.byteValue()) {
                    return v;
                }
            }
        }

        return null;
    }

    /**
     * Blank input (null, empty or only whitespace) returns null at once. Otherwise the label must
     * match exactly, case and spacing included, or null is returned.
     */
    public static PatrolCheckItemStatus fromValue(String value) {
        if (StringUtils.isNotBlank(value)) {
            for (PatrolCheckItemStatus v : PatrolCheckItemStatus.values()) {
                if (v.value.equals(value)) {
                    return v;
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
