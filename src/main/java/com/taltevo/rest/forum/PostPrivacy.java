/*
 * Maps post privacy to byte codes, 0 for PUBLIC and 1 for PRIVATE.
 */
package com.taltevo.rest.forum;

public enum PostPrivacy {
	PUBLIC((byte)0),
	PRIVATE((byte)1);

	private byte code;

	private PostPrivacy(byte code) {
		this.code = code;
	}

	public byte getCode() {
		return code;
	}

	/**
	 * A null code or any code outside 0 and 1 gives null instead of throwing, so callers must
	 * handle a null result.
	 */
	public static PostPrivacy fromCode(Byte code) {
		if(code == null) {
			return null;
		}
		switch(code.byteValue()) {
		case 0:
			return PUBLIC;
		case 1:
			return PRIVATE;
		}
		return null;
	}
}
