/*
 * Valid or invalid flag, 0 or 1, for a member of a colleague group.
 */
package com.taltevo.rest.remind.constants;

public enum RemindColleagueGroupMemberStatus {
    INVALID((byte) 0),
    VALID((byte) 1);
    private byte code;

    RemindColleagueGroupMemberStatus(Byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Null is rejected first because == unboxes the argument; a code such as 2 matches no constant
     * and gives null.
     */
    public static RemindColleagueGroupMemberStatus fromCode(Byte code) {
        if (code == null)
            return null;

        for (RemindColleagueGroupMemberStatus status : RemindColleagueGroupMemberStatus.values()) {
            if (status.getCode() == code )
                return status;
        }
        return null;
    }
}
