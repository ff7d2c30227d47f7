package com.taltevo.aclink.rest.aclink;

public enum AclinkExceptionType {
	STRANGER((byte)0),
	CROWD((byte)1);
	
	private byte code;
	public byte getCode(){
		return this.code;
	}
	
	
	private AclinkExceptionType(byte code){
		this.code = code;
	}
	
	/**
	 * Null and any code other than 0 or 1 return null.
	 */
	public static AclinkExceptionType fromCode(Byte code) {
        if(code == null)
            return null;
        
        switch(code) {
        case 0:
            return STRANGER;
        case 1:
            return CROWD;
    
        }
        
        return null;
	}
}
