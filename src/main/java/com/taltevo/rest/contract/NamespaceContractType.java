/*
 * Contract source types keyed by string codes, with a static lookup that matches a code exactly
 * and case-sensitively.
 */
package com.taltevo.rest.contract;

public enum NamespaceContractType {
	EBEI("ebei"),
	RUIAN_CM("ruian_cm"),
	WUKONG("wukong"),
	EAS("中天"),
	TAIHONG("TaiHong");
	
	private String code;
	private NamespaceContractType(String code) {
	    this.code = code;
    }
	
	public String getCode() {
	    return this.code;
    }
	
	/**
	 * String equals is case-sensitive, so "TaiHong" matches TAIHONG but "taihong" returns null, as
	 * do null and unknown codes.
	 */
	public static NamespaceContractType fromCode(String code) {
	    if(code != null) {
	    	for(NamespaceContractType governmentType : NamespaceContractType.values()) {
	    		if(code.equals(governmentType.code)) {
	    			return governmentType;
	    		}
	    	}
	    }
	    return null;
    }
}
