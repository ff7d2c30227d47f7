/*
 * Two states with codes 1 and 2; code 0 has no constant. fromCode maps a nullable Byte back to its
 * state.
 */
package com.taltevo.rest.address;

/**
 *<ul>
 * <li>CommunityAuthEmailStatus.INACTIVE: 等待审核</li>
 * <li>CommunityAuthEmailStatus.ACTIVE: 已经通过</li>
 *</ul>
 * */
public enum CommunityAuthEmailStatus {

    INACTIVE((byte) 1),
    ACTIVE((byte) 2);

    CommunityAuthEmailStatus(byte code){
        this.code = code;
    }

    private byte code;

    public byte getCode() {
        return code;
    }

    public static CommunityAuthEmailStatus fromCode(Byte code){
        if (code == null) {
            return null;
        }
        // Null is handled above, because unboxing null in the switch would throw. A 0, or any code
        // besides 1 and 2, gives null.
        switch(code) {
            case 1:
                return INACTIVE;
            case 2:
                return ACTIVE;
        }
        return null;
    }
}
