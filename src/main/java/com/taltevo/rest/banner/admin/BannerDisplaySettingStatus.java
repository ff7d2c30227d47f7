/*
 * Encodes the OLD and NEW banner display settings as bytes 0 and 1.
 */
package com.taltevo.rest.banner.admin;

public enum BannerDisplaySettingStatus {

	OLD((byte) 0), NEW((byte) 1);
	
	private byte code;
	
	BannerDisplaySettingStatus(byte code){
		this.code = code;
	}
	
	public byte getCode() {
		return code;
	}
	
	/**
	 * This is a linear scan over values(). Codes outside 0–1 return null, so callers must handle
	 * that result.
	 */
	public static BannerDisplaySettingStatus fromCode(byte code) {
		for(BannerDisplaySettingStatus value : BannerDisplaySettingStatus.values()) {
			if(value.getCode() == code) {
				return value;
			}
		}
		return null;
	}
}
