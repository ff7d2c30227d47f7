/*
 * Ties four post states to the byte codes 0 through 3.
 */
package com.taltevo.rest.forum;

public enum PostStatus {
	INACTIVE((byte)0),
	WAITING_FOR_CONFIRMATION((byte)1),
	ACTIVE((byte)2),
	PREVIEW((byte)3);
	
	private Byte code;
	/**
	 * The primitive argument is autoboxed into the Byte field.
	 */
	PostStatus(byte code) {
		this.code = code;
	}
	
	public Byte getCode() {
		return this.code;
	}
	
	public static PostStatus fromCode(Byte code) {
		if(code != null) {
			for(PostStatus v : PostStatus.values()) {
				// Compares unboxed byte values, so any Byte holding 3 finds PREVIEW. A code of 4,
				// or a null code, yields null.
				if(v.code.byteValue() == code.byteValue()) {
					return v;
				}
			}
		}
		
		return null;
	}
}
