/*
 * Names client operating systems with byte codes 0, 1 and 2, and resolves them either by name or
 * by code text, falling back to Unknown instead of returning null.
 */
package com.taltevo.rest.thirdpart_app;

public enum OSType {
    Unknown((byte) 0), IOS((byte) 1), Android((byte) 2);

    private Byte code;

    OSType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Case-insensitive name match, so "ios" gives IOS; a null or unmatched value ends at Unknown
     * because equalsIgnoreCase returns false for null.
     */
    public static OSType fromString(String value) {
        for (OSType ostype : values()) {
            if (ostype.name().equalsIgnoreCase(value)) {
                return ostype;
            }
        }
        return Unknown;
    }

    /**
     * Takes a String and matches it against each code's decimal text: "2" gives Android, while
     * "02" or null gives Unknown.
     */
    public static OSType fromCode(String value) {
        for (OSType ostype : values()) {
            if (ostype.getCode().toString().equals(value)) {
                return ostype;
            }
        }
        return Unknown;
    }
}
