package com.taltevo.aclink.rest.aclink;

public enum AesUserKeyType {
	NORMAL((byte)0),
	TEMP((byte)1),
	ADMIN((byte)2);
	
	private byte code;
	public byte getCode(){
		return this.code;
	}
	
	
	private AesUserKeyType(byte code){
		this.code = code;
	}
	
	/**
	 * Codes 0 to 2 map in declaration order; null and other codes return null.
	 */
	public static AesUserKeyType fromCode(Byte code) {
        if(code == null)
            return null;
        
        switch(code) {
        case 0:
            return NORMAL;
        case 1:
            return TEMP;
        case 2:
            return ADMIN;
    
        }
        
        return null;
	}
}
