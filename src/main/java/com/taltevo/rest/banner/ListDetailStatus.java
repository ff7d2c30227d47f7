/*
 * Maps the list and detail states to byte codes 0 and 1. fromCode scans values() and yields null
 * for any other byte.
 */
package com.taltevo.rest.banner;

public enum ListDetailStatus {

	LIST((byte) 0), DETAIL((byte) 1);
	
	private byte code;
	
	ListDetailStatus(byte code){
		this.code = code;
	}

	public byte getCode() {
		return code;
	}
	
	public static ListDetailStatus fromCode(byte code) {
		for(ListDetailStatus value : ListDetailStatus.values()) {
			if(value.getCode() == code) {
				return value;
			}
		}
		return null;
	}
}
