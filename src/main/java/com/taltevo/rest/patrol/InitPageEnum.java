/*
 * Pairs two constants with byte codes 0 and 1, and fromCode maps a code back to its constant.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

public enum InitPageEnum {
	NO_INIT((byte) 0), INIT((byte) 1);

	private byte code;

	private InitPageEnum(byte code) {
		this.code = code;
	}

	public void setCode(byte code) {
		this.code = code;
	}

	public byte getCode() {
		return this.code;
	}
	
	/**
	 * Scans values() linearly. It returns null for a null code or for any code other than 0 and 1,
	 * for example 5.
	 */
	public static InitPageEnum fromCode(Byte code) {
		if(code != null) {
			for(InitPageEnum val : InitPageEnum.values()) {
				if(val.code == code.byteValue()) {
					return val;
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
