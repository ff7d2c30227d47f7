/*
 * Gives two constants byte codes 0 and 1 and maps a code back to its constant through fromCode.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

public enum PatrolLineOrderEnum {
	NOT_ORDER((byte) 0), ORDER((byte) 1);

	private byte code;

	private PatrolLineOrderEnum(byte code) {
		this.code = code;
	}

	public void setCode(byte code) {
		this.code = code;
	}

	public byte getCode() {
		return this.code;
	}
	
	/**
	 * Returns null for a null code and for any code other than 0 or 1.
	 */
	public static PatrolLineOrderEnum fromCode(Byte code) {
		if(code != null) {
			for(PatrolLineOrderEnum val : PatrolLineOrderEnum.values()) {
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
