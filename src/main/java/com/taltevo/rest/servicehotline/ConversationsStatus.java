/*
 * Maps byte codes to ACTIVE and INACTIVE and back.
 */
package com.taltevo.rest.servicehotline;

public enum ConversationsStatus {

	ACTIVE((byte)0), INACTIVE((byte)2);
	
	private byte code;
	
	private ConversationsStatus(byte code){
		this.code = code;
	}
	
	public byte getCode(){
		return this.code;
	}
	
	public static ConversationsStatus fromCode(byte code){
		for(ConversationsStatus status : ConversationsStatus.values()){
			if(status.getCode() == code)
				return status;
		}
		// Code 1 has no constant, so fromCode((byte)1) also returns null here.
		return null;
	}
}
