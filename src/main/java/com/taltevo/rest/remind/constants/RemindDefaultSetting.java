/*
 * Holds a single default setting constant with byte code 18, a Chinese label meaning none, and
 * order 0; there is no lookup from a code.
 */
package com.taltevo.rest.remind.constants;

public enum RemindDefaultSetting {
    DEFAULT((byte)18, "无", 0);
    private byte code;
    private String text;
    private Integer order;

    RemindDefaultSetting(byte code, String text, Integer order) {
        this.code = code;
        this.text = text;
        this.order = order;
    }

    public String getText() {
        return text;
    }

    public byte getCode() {
        return code;
    }

    public Integer getOrder() {
        return order;
    }
}
