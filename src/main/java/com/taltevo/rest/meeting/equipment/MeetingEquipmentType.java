/*
 * Maps an equipment level byte, 1 for SYSTEM and 2 for CUSTOMER, to its constant. fromCode returns
 * null for a null or unknown code.
 */
package com.taltevo.rest.meeting.equipment;

public enum MeetingEquipmentType {
	/**
     * <ul>
     * <li>SYSTEM: 1, 系统级 </li>
     * <li>CUSTOMER : 2, 定制级</li>
     * </ul>
     */
SYSTEM((byte)1),CUSTOMER((byte)2);
    
    private byte code;

    private MeetingEquipmentType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return this.code;
    }

    public static MeetingEquipmentType fromCode(Byte code) {
        if (code == null) {
            return null;
        }

        for (MeetingEquipmentType e : MeetingEquipmentType.values()) {
            // The Byte argument is unboxed here, so values are compared rather than references.
            // For example, code 2 returns CUSTOMER.
            if (e.code == code) {
                return e;
            }
        }
        return null;
    }
}
