/*
 * Four states with Byte codes 1 to 4, including OVER. fromCode maps a code back and returns null
 * for null or any value outside 1 to 4.
 */
package com.taltevo.rest.address;

/**
 *<ul>
 * <li>INACTIVE: 待定</li>
 * <li>ACTIVE: anticipate 预约</li>
 * <li>DELETE</li>
 *</ul>
 * */
public enum AddressTimeOccupationStatus {

    INACTIVE((byte) 1),
    ACTIVE((byte) 2),
    DELETE((byte) 3),
    OVER((byte) 4);
    private Byte code;

    AddressTimeOccupationStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static AddressTimeOccupationStatus fromCode(Byte code) {
        if (code != null) {
            for (AddressTimeOccupationStatus s : values()) {
                // Compares unboxed byte values rather than Byte references, so equal codes match
                // whichever Byte instances hold them.
                if (s.code.byteValue() == code.byteValue()) {
                    return s;
                }
            }
        }
        return null;
    }

}
