/*
 * Router targets keyed by a string code, with one constant, NEWS, coded "news".
 */
package com.taltevo.rest.banner.admin;

public enum RouterTypeStatus {

	//跳转到新闻详情页
	NEWS("news");
	
	private String code;
	
	RouterTypeStatus(String code){
		this.code = code;
	}

	public String getCode() {
		return code;
	}
	
	/**
	 * Matching is exact and case-sensitive. A null or unknown code returns null.
	 */
	public static RouterTypeStatus fromCode(String code) {
		if(code == null) {
			return null;
		}
		for(RouterTypeStatus value : RouterTypeStatus.values()) {
			if(value.getCode().equals(code)) {
				return value;
			}
		}
		return null;
	}
}
