package com.taltevo.aclink.rest.aclink;

public enum AclinkEnterStatus {
	OUT((byte)0),
	IN((byte)1);
	
	private byte code;
	public byte getCode(){
		return this.code;
	}
	
	
	private AclinkEnterStatus(byte code){
		this.code = code;
	}
	
	/**
	 * Null and any code other than 0 or 1 return null.
	 */
	public static AclinkEnterStatus fromCode(Byte code) {
        if(code == null) {
            return null;
        }
        
        switch(code) {
        case 0:
            return OUT;
        case 1:
            return IN;
            default:
                return null;
        }
	}
}
