/*
 * Building types with a byte code and a display description. ERRORSTYPE (code -1) stands for an
 * invalid type.
 */
package com.taltevo.rest.community;

public enum BuildingTypeEnum {
	ERRORSTYPE((byte)-1,"无效类型"),
	OFFICEBUILDING((byte)0,"写字楼"),
	COMPLEX((byte)1,"综合体"),
	BUSINESS((byte)2,"商业"),
	HOUSE((byte)3,"住宅"),
	OTHER((byte)4,"其他");
	
	private byte code;
	private String desc;
	
	BuildingTypeEnum(byte code,String desc) {
		this.code = code;
		this.desc = desc;
	}
	
	public byte getCode() {
		return this.code;
	}
	
	public String getDesc() {
		return this.desc;
	}
	
	/**
	 * Returns null for a null or unknown code, while fromCode((byte) -1) returns ERRORSTYPE
	 * itself.
	 */
	public static BuildingTypeEnum fromCode(Byte code) {
        if (code != null) {
            for (BuildingTypeEnum buildingTypeEnum : BuildingTypeEnum.values()) {
                // The Byte argument is unboxed, so values rather than references are compared.
                if (buildingTypeEnum.code == code) {
                    return buildingTypeEnum;
                }
            }
        }

        return null;
    }
	
	/**
	 * Unlike fromCode, this never returns null. A null, empty or unmatched description yields
	 * ERRORSTYPE, while the description of BUSINESS yields BUSINESS with code 2.
	 */
	public static BuildingTypeEnum fromDesc(String desc) {
        if (desc != null && !desc.isEmpty()) {
            for (BuildingTypeEnum buildingTypeEnum : BuildingTypeEnum.values()) {
                if (buildingTypeEnum.desc.equals(desc)) {
                    return buildingTypeEnum;
                }
            }
        }

        return ERRORSTYPE;
    }
	
	
}
