package com.taltevo.aclink.rest.aclink;

public enum AclinkFormTitlesItemType {
	NODE((byte)0),
	TEXT((byte)1),
	SINGLE_SELECTION((byte)2);
	
	private byte code;
	public byte getCode(){
		return this.code;
	}
	
	
	private AclinkFormTitlesItemType(byte code){
		this.code = code;
	}
	
	/**
	 * Codes 0 to 2 map in declaration order; null and other codes return null.
	 */
	public static AclinkFormTitlesItemType fromCode(Byte code) {
        if(code == null)
            return null;
        
        switch(code) {
        case 0:
            return NODE;
        case 1:
            return TEXT;
        case 2:
            return SINGLE_SELECTION;
    
        }
        
        return null;
	}
}
