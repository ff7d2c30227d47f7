/*
 * Gives the two log outcomes byte codes 0 and 1 and converts a code back through fromCode.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

public enum PatrolLogResult {
	ABNORMAL((byte)0), NORMAL((byte)1);

	private byte code;

	private PatrolLogResult(byte code) {
		this.code = code;
	}

	public void setCode(byte code) {
		this.code = code;
	}

	public byte getCode() {
		return this.code;
	}
	/**
	 * A null code, or a code such as 2 that matches neither constant, returns null.
	 */
	public static PatrolLogResult fromCode(Byte code) {
		if(code != null) {
			for(PatrolLogResult val : PatrolLogResult.values()) {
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
