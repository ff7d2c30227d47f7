/*
 * Maps the byte codes 0, 1 and 2 to ALL, FIRST and SECOND and back, and fromCode returns null for
 * null or for any other byte.
 */
package com.taltevo.rest.admin;

public enum SampleEnum {
	ALL((byte)0), FIRST((byte)1), SECOND((byte)2);

	private byte code;

	private SampleEnum(byte code){
		this.code = code;
	}

	public byte getCode(){
		return code;
	}

	public static SampleEnum fromCode(Byte byteObj){
		if(byteObj == null){
			return null;
		}
		byte code = byteObj;
		switch(code){
			case 0:
				return ALL;
			case 1:
				return FIRST;
			case 2:
				return SECOND;
		}
		return null;
	}
}
