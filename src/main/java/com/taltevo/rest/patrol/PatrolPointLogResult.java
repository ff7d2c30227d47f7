/*
 * Encodes the outcome of a patrol point log as a byte (0 unexecuted, 1 complete, 2 given up), with
 * lookup from a nullable code.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

public enum PatrolPointLogResult {
	
	UNEXECUTED((byte)0), COMPLETE((byte)1), GIVEUP((byte)2);
	
	private byte code;
	
	private PatrolPointLogResult(byte code) {
		this.code = code;
	}
	
	public void setCode(byte code) {
		this.code = code;
	}
	
	public byte getCode() {
		return code;
	}
	
	/**
	 * Unboxes and compares by value. A null input or anything outside 0..2 returns null.
	 */
	public static PatrolPointLogResult fromCode(Byte code){
		if(code != null){
			for(PatrolPointLogResult result : PatrolPointLogResult.values()){
				if(result.code == code){
					return result;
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
