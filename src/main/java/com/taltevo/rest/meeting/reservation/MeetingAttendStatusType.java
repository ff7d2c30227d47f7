/*
 * Enumerates attendance outcomes for a reservation, coded 100 to 103. fromCode turns a nullable
 * Byte back into a constant and returns null when the code is null or outside that range.
 */
package com.taltevo.rest.meeting.reservation;

public enum MeetingAttendStatusType {
	/**
     * <ul>
     * <li>ATTEND: 100, 准时出席</li>
     * <li>LATE: 101, 迟到</li>
     * <li>ABSENT: 102, 缺席</li>
     * <li>ASK_FOR_LEAVE: 103, 请假</li>
     * </ul>
     */
	ATTEND((byte)100),LATE((byte)101),ABSENT((byte)102),ASK_FOR_LEAVE((byte)103);
    
    private byte code;

    private MeetingAttendStatusType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return this.code;
    }

    public static MeetingAttendStatusType fromCode(Byte code) {
        if (code == null) {
            return null;
        }

        for (MeetingAttendStatusType e : MeetingAttendStatusType.values()) {
            // The comparison is primitive after unboxing. For example, code 102 returns ABSENT,
            // while code 104 checks all four constants and returns null.
            if (e.code == code) {
                return e;
            }
        }
        return null;
    }
}
