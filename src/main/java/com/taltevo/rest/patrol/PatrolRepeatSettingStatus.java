/*
 * Lists repeat-setting states with byte codes 0 to 3 and maps a code back to its state.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

public enum PatrolRepeatSettingStatus {
	
	DELETE((byte)0), OPEN((byte)1), CLOSE((byte)2), INACTIVE((byte)3);
	
	private byte code;
	
	private PatrolRepeatSettingStatus(byte code) {
		this.code = code;
	}
	
	public byte getCode() {
		return code;
	}
	
	/**
	 * Takes a primitive byte, so there is no null case. Any code outside 0..3 returns null, and 3
	 * yields INACTIVE.
	 */
	public static PatrolRepeatSettingStatus fromStatus(byte status){
		for(PatrolRepeatSettingStatus prss : PatrolRepeatSettingStatus.values()){
			if(prss.getCode() == status){
				return prss;
			}
		}
		return null;
	}
	
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
