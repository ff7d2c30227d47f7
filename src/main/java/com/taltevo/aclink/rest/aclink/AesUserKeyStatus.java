package com.taltevo.aclink.rest.aclink;

public enum AesUserKeyStatus {
	INVALID((byte)0),
	VALID((byte)1);
	
	private byte code;
	public byte getCode(){
		return this.code;
	}
	
	
	private AesUserKeyStatus(byte code){
		this.code = code;
	}
	
	/**
	 * Null and any code other than 0 or 1 return null.
	 */
	public static AesUserKeyStatus fromCode(Byte code) {
        if(code == null)
            return null;
        
        switch(code) {
        case 0:
            return INVALID;
        case 1:
            return VALID;
    
        }
        
        return null;
	}
}
