/*
 * Namespace community types identified by string codes. fromCode returns the constant whose code
 * matches, or null.
 */
package com.taltevo.rest.community;

public enum NamespaceCommunityType {

	SHENZHOU("shenzhou"),
	RUIAN_CM("ruian_cm"),
	EBEI("ebei"),
	WUKONG("wukong"),
	TAIHONG("TaiHong");
	private String code;
	
	private NamespaceCommunityType(String code){
		this.code = code;
	}
	
	public String getCode(){
		return code;
	}
	
	public static NamespaceCommunityType fromCode(String code){
		if(code != null){
			for(NamespaceCommunityType ns: NamespaceCommunityType.values()){
				// The comparison is case-sensitive, so "TaiHong" matches TAIHONG but "taihong"
				// returns null.
				if(code.equals(ns.getCode())){
					return ns;
				}
			}
		}
		return null;
	}
}
