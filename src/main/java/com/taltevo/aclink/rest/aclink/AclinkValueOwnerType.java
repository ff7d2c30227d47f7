package com.taltevo.aclink.rest.aclink;

public enum AclinkValueOwnerType {
	/**
	 * NAMESPACE uses -1 so COMMUNITY can keep 0; lookups must match these exact byte values.
	 */
	NAMESPACE((byte)-1),
	COMMUNITY((byte)0),
	ENTERPRISE((byte)1),
	FAMILY((byte)2),
	DEVICE((byte)3),
	USER((byte)4),
	RECORD((byte)5);
	
	private Byte code;
	AclinkValueOwnerType(Byte code){
		this.code = code;
	}
	public Byte getCode(){
		return this.code;
	}
	
	/**
	 * Null or an unknown code returns null because the argument is only passed to equals.
	 */
	public static AclinkValueOwnerType fromCode(Byte code) {
        AclinkValueOwnerType[] values = AclinkValueOwnerType.values();
        for(AclinkValueOwnerType value : values) {
            if(value.getCode().equals(code)) {
                return value;
            }}
        return null;
    }
}
