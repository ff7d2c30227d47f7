package com.taltevo.aclink.rest.aclink;

public enum AclinkVipType {
	USER((byte)0),
	VISITOR((byte)1);
	
	private byte code;
	public byte getCode(){
		return this.code;
	}
	
	
	private AclinkVipType(byte code){
		this.code = code;
	}
	
	/**
	 * Null and any code other than 0 or 1 return null.
	 */
	public static AclinkVipType fromCode(Byte code) {
        if(code == null)
            return null;
        
        switch(code) {
        case 0:
            return USER;
        case 1:
            return VISITOR;
    
        }
        
        return null;
	}
}
