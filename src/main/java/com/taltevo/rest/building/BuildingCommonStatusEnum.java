/*
 * Building status where INACTIVE is 0 and ACTIVE is 2, so codes 1 and null both map to null.
 */
package com.taltevo.rest.building;

public enum BuildingCommonStatusEnum {
	INACTIVE((byte)0),
	ACTIVE((byte)2);
	
	private byte code;
	
	BuildingCommonStatusEnum(byte code) {
		this.code = code;
	}
	
	public byte getCode() {
		return this.code;
	}
	
	public static BuildingCommonStatusEnum fromCode(Byte code) {
		if(code != null) {
			for(BuildingCommonStatusEnum statusEnum: BuildingCommonStatusEnum.values()) {
				// The Byte is unboxed here, so this compares numeric values rather than object
				// references.
				if(code == statusEnum.getCode()) {
					return statusEnum;
				}
			}
		}
		return null;
	}
}
