/*
 * Encodes whether a group member is an admin as byte 0 or 1, and decodes such bytes back.
 */
package com.taltevo.aclink.rest.group;

/**
 *  <ul>
 *  <li>INACTIVE: 0 不是管理员</li>
 *  <li>ACTIVE: 1 是管理员</li>
 *  </ul>
 */
public enum GroupAdminStatus {
    INACTIVE((byte)0), ACTIVE((byte)1);

    private byte code;

    private GroupAdminStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }

    /**
     * Null is checked before the switch because switching on a null Byte unboxes it and throws;
     * codes other than 0 and 1 yield null.
     */
    public static GroupAdminStatus fromCode(Byte status) {
        if(status == null) {
            return null;
        }

        switch(status) {
        case 0: 
            return INACTIVE;
        case 1:
            return ACTIVE;
        }
        return null;
    }

}
