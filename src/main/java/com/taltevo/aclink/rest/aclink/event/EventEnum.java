/*
 * Defines two event constants, each holding a dotted base code, and builds keys from that code:
 * suffix adds arguments as dot-separated segments, dft adds a fixed default segment, and fromCode
 * finds a constant by its exact base code.
 */
package com.taltevo.aclink.rest.aclink.event;

public enum EventEnum {
    ACLINK_QRCODE_VISITOR("aclink.qrcode_visitor"),
    ACLINK_DOOR_INVALID("aclink.door.invalid");
    private String code;

    private EventEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Each non-null argument adds "." plus its toString(), and null elements are skipped, so
     * ACLINK_DOOR_INVALID.suffix(3, null, "x") gives "aclink.door.invalid.3.x". With no arguments
     * the result is the bare code. A null array falls back to dft().
     */
    public String suffix(Object... objs) {
        if (objs == null) {
            return this.dft();
        }
        StringBuilder builder = new StringBuilder(this.code);
        for(Object obj : objs) {
            if (obj != null) {
                builder.append(".");
                builder.append(obj.toString());
            }
        }
        return builder.toString();
    }

    public String dft() {
        return this.code + ".default";
    }

    /**
     * Returns null when nothing matches, including for a null argument, because code.equals(null)
     * is false.
     */
    public static EventEnum fromCode(String code) {
        for(EventEnum e : EventEnum.values()) {
            if (e.code.equals(code)) {
                return e;
            }
        }
        return null;
    }
}
