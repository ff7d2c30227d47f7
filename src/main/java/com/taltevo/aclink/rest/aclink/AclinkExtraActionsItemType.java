package com.taltevo.aclink.rest.aclink;

public enum AclinkExtraActionsItemType {
	HOTLINE((byte)1);
	
	private byte code;
	public byte getCode(){
		return this.code;
	}
	
	
	private AclinkExtraActionsItemType(byte code){
		this.code = code;
	}
	
	/**
	 * Only code 1 maps to HOTLINE; 0, null and every other code return null.
	 */
	public static AclinkExtraActionsItemType fromCode(Byte code) {
        if(code == null)
            return null;
        
        switch(code) {
        case 0:
            return null;
        case 1:
            return HOTLINE;
    
        }
        
        return null;
	}
}
