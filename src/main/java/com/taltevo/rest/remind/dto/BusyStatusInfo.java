/*
 * Holds a busy-state byte code with its display text; both fields stay null until set.
 */
package com.taltevo.rest.remind.dto;

public class BusyStatusInfo {
    private Byte busyType;
    private String text;

    public Byte getBusyType() {
        return busyType;
    }

    public void setBusyType(Byte busyType) {
        this.busyType = busyType;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
