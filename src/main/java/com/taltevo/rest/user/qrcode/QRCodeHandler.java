/*
 * Names three QR code handler kinds, each with a code string equal to its constant name and a
 * prefix, and finds a kind by either value. Only PRINT has a non-empty prefix, "1"; FLOW and
 * DEFAULT get the empty prefix from the one-argument constructor.
 */
package com.taltevo.rest.user.qrcode;

/**
 * Handler为不同类型的二维码
 */

public enum QRCodeHandler {
    FLOW("FLOW"),
    PRINT("PRINT","1"),
    DEFAULT("DEFAULT");

    private String code;
    private String prefix;

    QRCodeHandler(String code) {
        this.code = code;
        this.prefix = "";
    }

    QRCodeHandler(String code, String prefix) {
        this.code = code;
        this.prefix = prefix;
    }

    public String getCode() {
        return code;
    }

    public String getPrefix() {
        return prefix;
    }

    public static QRCodeHandler fromCode(String code) {
        if (code != null) {
            for (QRCodeHandler h : QRCodeHandler.values()) {
                if (h.code.equals(code)) {
                    return h;
                }
            }
        }
        return null;
    }

    /**
     * The search runs in declaration order, so an empty prefix returns FLOW before DEFAULT is
     * reached; "1" returns PRINT, and null or unknown input returns null.
     */
    public static QRCodeHandler fromPrefix(String prefix) {
        if (prefix != null) {
            for (QRCodeHandler h : QRCodeHandler.values()) {
                if (h.prefix.equals(prefix)) {
                    return h;
                }
            }
        }
        return null;
    }
}
