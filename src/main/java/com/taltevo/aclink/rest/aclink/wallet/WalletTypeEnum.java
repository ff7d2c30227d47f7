/*
 * Names the supported wallet types by string; fromCode returns the constant whose type equals the
 * argument exactly and case-sensitively.
 */
package com.taltevo.aclink.rest.aclink.wallet;

public enum WalletTypeEnum {
	HUAWEI_WALLET("huawei");
	private String type;
	private WalletTypeEnum(String type) {
		this.type = type;
	}
	public String getType() {
		return type;
	}
	/**
	 * Null or unmatched strings yield null.
	 */
	public static WalletTypeEnum fromCode(String type) {
		for(WalletTypeEnum wte : WalletTypeEnum.values()) {
			if(wte.getType().equals(type))
				return wte;
		}
		return null;
	}
}
