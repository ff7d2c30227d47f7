package com.taltevo.rest.widget;

public enum TimeWidgetStyle {
    DATE("date"),
    TIME("time");

    private String code;

    TimeWidgetStyle(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Matching is exact and case-sensitive: "date" matches, while "DATE" and null both return
     * null.
     */
    public static TimeWidgetStyle fromCode(String code) {
        if (code == null) {
            return null;
        }
        for (TimeWidgetStyle value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
