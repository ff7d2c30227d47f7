/*
 * Maps political affiliation to byte codes 1 to 13 with a Chinese label each; the labels follow
 * the POLITICS_STATUS option list in the form field enum, so an option at zero-based position p
 * has code p + 1.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

public enum GangwanyijiaPoliticCountenanceTypeEnum {
	/**
	 * For example the fourth option in that list, at position 3, is LEAGUE_MEMBER with code 4;
	 * inserting a constant here would shift that correspondence.
	 */
	MASSES((byte)1, "群众"), PARTY_MEMBER((byte)2, "中共党员"), PROBATIONARY_PARTY_MEMBER((byte)3, "中共预备党员"), 
	LEAGUE_MEMBER((byte)4, "共青团员"), KUOMINTANG_MEMBERS((byte)5, "民革党员"), ALLIANCE_MEMBERS((byte)6, "民盟盟员"), 
	CONSTRUCTION_MEMBERS((byte)7, "民建会员"), PROMOTING_MEMBERS((byte)8, "民进会员"), RURAL_LABOR_MEMBERS((byte)9, "农工党党员"), 
	ZHIGONGDANG_MEMBERS((byte)10, "致公党党员"), JIUSAN_SOCIETY_MEMBERS((byte)11, "九三学社社员"), TAIWAN_MEMBERS((byte)12, "台盟盟员"), 
	NON_PARTISANS((byte)13, "无党派人士");
	
	private byte code;
	private String value;
	
	private GangwanyijiaPoliticCountenanceTypeEnum(byte code, String value) {
		this.code = code;
		this.value = value;
	}
	
	public byte getCode() {
		return code;
	}
	
	public String getValue() {
		return value;
	}
	
	/**
	 * Compares the unboxed byte against each constant in turn; null, 0 or anything above 13 gives
	 * null.
	 */
	public static GangwanyijiaPoliticCountenanceTypeEnum fromCode(Byte code) {
		if(code != null) {
			for(GangwanyijiaPoliticCountenanceTypeEnum e : GangwanyijiaPoliticCountenanceTypeEnum.values()) {
				if(code.byteValue() == e.code) {
					return e;
				}
			}
		}
		
		return null;
	}
}
