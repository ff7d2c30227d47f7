/*
 * Lists plan states with byte codes 0 to 3 and turns a nullable code back into a state.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

public enum PatrolPlanStatus {
	
	DELETE((byte)0), OPEN((byte)1), CLOSE((byte)2), INVALID((byte)3);
	
	private byte code;
	
	private PatrolPlanStatus(byte code){
		this.code = code;
	}

	public void setCode(byte code) {
		this.code = code;
	}

	public byte getCode() {
		return code;
	}
	
	/**
	 * Scans values() in order. A null input or a code outside 0..3 returns null, while 2, for
	 * example, yields CLOSE.
	 */
	public static PatrolPlanStatus fromCode(Byte code){
		if(code != null){
			for(PatrolPlanStatus status : PatrolPlanStatus.values()){
				if(status.code == code){
					return status;
				}
			}
		}
		return null;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
