/*
 * One default tag constant with byte code 0, a Chinese label meaning none, and a color string kept
 * exactly as written; no lookup by code exists.
 */
package com.taltevo.rest.remind.constants;

public enum RemindTagType {
    DEFAULT((byte)0, "无", "#FF7F7F7F")
    ;
    private byte code;
    private String text;
    private String color;
    RemindTagType(byte code, String text, String color) {
        this.code = code;
        this.text = text;
        this.color = color;
    }

    public String getColor() {
        return color;
    }

    public String getText() {
        return text;
    }

    public byte getCode() {
        return code;
    }
}
