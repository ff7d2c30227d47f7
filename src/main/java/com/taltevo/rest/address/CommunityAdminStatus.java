/*
 * Three states with byte codes 0, 1 and 2, and fromCode to map a nullable Byte back to its
 * constant.
 */
package com.taltevo.rest.address;

/**
 *<ul>
 * <li>INACTIVE: 未审核</li>
 * <li>CONFIRMING: 正在审核</li>
 * <li>ACTIVE: 正常状态</li>
 *</ul>
 * */
public enum CommunityAdminStatus {
    INACTIVE((byte) 0),
    CONFIRMING((byte) 1),
    ACTIVE((byte) 2);

    CommunityAdminStatus(byte code){
        this.code = code;
    }

    private byte code;

    public byte getCode() {
        return code;
    }

    public static CommunityAdminStatus fromCode(Byte code){
        if (code == null) {
            return null;
        }
        // The cases are hard-coded and must stay in step with the constructor codes. A new
        // constant is not found by fromCode until a case is added here.
        switch(code) {
            case 0:
                return INACTIVE;
            case 1:
                return CONFIRMING;
            case 2:
                return ACTIVE;
        }
        return null;
    }
}
