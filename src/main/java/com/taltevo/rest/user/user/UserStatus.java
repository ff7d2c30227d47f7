package com.taltevo.rest.user.user;

/**
 * <p>
 * 用户状态:
 * </p>
 * 
 * <ul>
 * <li>INACTIVE: 未激活</li>
 * <li>ACTIVE: 已激活</li>
 * <li>OUTDATED: 过期</li>
 * </ul>
 */
public enum UserStatus {

    INACTIVE((byte)0), // 未激活用户
    ACTIVE((byte)1), // 已激活用户
    OUTDATED((byte)2); // 已经不再使用的过期账号

    private byte code;

    UserStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * The null check must come before the loop, because getCode() == code unboxes code.
     */
    public static UserStatus fromCode(Byte code) {
    	if (code == null) {
    		return null;
    	}
    	
        for (UserStatus status : UserStatus.values()) {
            if (status.getCode() == code) {
                return status;
            }
        }
        return null;
    }
}
