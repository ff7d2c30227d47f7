/*
 * Maps a post's assigned flag to byte codes, 0 for NONE and 1 for ASSIGNED.
 */
package com.taltevo.rest.forum;

public enum PostAssignedFlag {
	NONE((byte)0),
	ASSIGNED((byte)1);

	private byte code;

	private PostAssignedFlag(byte code) {
		this.code = code;
	}

	public byte getCode() {
		return code;
	}

	/**
	 * Switches on the unboxed byte. A null code or any code other than 0 or 1, for example 2,
	 * yields null.
	 */
	public static PostAssignedFlag fromCode(Byte code) {
		if(code == null) {
			return null;
		}
		switch(code.byteValue()) {
		case 0:
			return NONE;
		case 1:
			return ASSIGNED;
		}
		return null;
	}
}
